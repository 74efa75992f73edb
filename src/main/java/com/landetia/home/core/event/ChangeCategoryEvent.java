/*
 * Has no fields, so only its type carries any meaning.
 */
package com.landetia.home.core.event;

public class ChangeCategoryEvent {
}
