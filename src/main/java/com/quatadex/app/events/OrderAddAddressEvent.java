/*
 * Immutable EventBus message for a delivery address, set once in the constructor; type tells
 * whether the address was picked or newly added.
 */
package com.quatadex.app.events;

/** EventBus message: the delivery address picked ("select") or just added ("add"). */
public class OrderAddAddressEvent {
    private final String id;
    private final String receiver;
    private final String phone;
    private final String address;
    private final int isDefault;
    private final String type;

    /**
     * Values are stored as given, without checks; per the class comment, type is "select" or
     * "add".
     */
    public OrderAddAddressEvent(String id, String receiver, String phone, String address, int isDefault, String type) {
        this.id = id;
        this.receiver = receiver;
        this.phone = phone;
        this.address = address;
        this.isDefault = isDefault;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
}
