/*
 * Holds the token in one mutable static field that any code may read or replace.
 */
package com.ixvera.video;

/**
 * Values the chat module shares; the login stores the signed-in user's token here.
 */
public class Constant {
    public static String TOKEN = "";
}
