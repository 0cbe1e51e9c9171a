/*
 * Declares an interface with no members, so implementing it only gives a class this type.
 */
package app.questiondetail;

public interface ListMarkerA {}
