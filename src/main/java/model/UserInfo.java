/*
 * Holds the single uid field that UserInfoReporter serializes to JSON.
 */
package model;

/**
 * User data sent by the script with command 18.
 */
public class UserInfo {
    public String uid;
}
