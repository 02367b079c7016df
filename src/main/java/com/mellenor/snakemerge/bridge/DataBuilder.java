/*
 * Fluent builder over one Gson JsonObject; build returns its JSON text.
 */
package com.mellenor.snakemerge.bridge;

import com.google.gson.JsonObject;

/**
 * Builds the JSON text that JSBridge.callCocosEvent hands to the script.
 */
public class DataBuilder {
    private final JsonObject data = new JsonObject();

    public static DataBuilder builder() {
        return new DataBuilder();
    }

    public DataBuilder setCommand(int command) {
        // Stores the command as a number under JSContacts.CommandKey.
        data.addProperty(JSContacts.CommandKey, command);
        return this;
    }

    public DataBuilder add(String key, String value) {
        // Adding a key again replaces its earlier value, in any of the add overloads.
        data.addProperty(key, value);
        return this;
    }

    public DataBuilder add(String key, int value) {
        data.addProperty(key, value);
        return this;
    }

    public DataBuilder add(String key, boolean value) {
        data.addProperty(key, value);
        return this;
    }

    public String build() {
        // Serializes the current state; the builder can keep adding and build again.
        return data.toString();
    }
}
