/*
 * Stand-in for the Umeng auto-update SDK's update description (com.umeng.update.UpdateResponse).
 * The stand-in never finds an update, so no instance is ever made.
 */
package com.umeng.update;

public class UpdateResponse {
}
