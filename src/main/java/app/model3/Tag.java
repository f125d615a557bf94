/*
 * Realm-stored pair of name and title strings with Lombok-generated accessors.
 */
package app.model3;

import io.realm.RealmObject;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Tag extends RealmObject {
    private String name;
    private String title;
}
