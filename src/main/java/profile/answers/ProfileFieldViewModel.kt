/*
 * Wraps a ProfileFieldAnswers value as a UserProperty, passing it straight to the superclass.
 */
package profile.answers

import app.drabelio.request.ProfileFieldAnswers
import app.userprops.UserProperty

class ProfileFieldViewModel

constructor(
        profileFieldAnswers: ProfileFieldAnswers)

    : UserProperty<ProfileFieldAnswers>(profileFieldAnswers)
