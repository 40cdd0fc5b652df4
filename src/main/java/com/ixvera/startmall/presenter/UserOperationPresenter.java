/*
 * Declares an empty public presenter class with no fields or methods.
 */
package com.ixvera.startmall.presenter;

public class UserOperationPresenter {

}
