// In-memory stand-in for Realm (io.realm.annotations.PrimaryKey), written for this build: Realm's
// native library does not load on the JVM. Marks the field that copyToRealmOrUpdate/insertOrUpdate
// match stored objects by.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
