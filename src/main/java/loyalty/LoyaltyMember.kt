package loyalty

import app.drabelio.model.UserProfile

/** A user with an account (signed in, so with a user id) is enrolled in the loyalty programme. */
fun isLoyaltyMember(user: UserProfile): Boolean = user.userId.isNotEmpty()
