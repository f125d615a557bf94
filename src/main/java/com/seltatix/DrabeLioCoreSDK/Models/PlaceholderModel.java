/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

public class PlaceholderModel {
}
