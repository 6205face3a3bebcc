/*
 * Immutable EventBus message carrying the picked bank card: all five values are set once in the
 * constructor and only read back through getters, so no subscriber can change what another sees.
 */
package com.quatadex.app.events;

/** EventBus message: the bank card the user picked. */
public class BankCardEvent {
    private final String id;
    private final String bank_card_name;
    private final String bank_card_no;
    private final String branch;
    private final String cardholder;

    /**
     * Arguments are stored as given, with no null or format checks.
     */
    public BankCardEvent(String id, String bank_card_name, String bank_card_no, String branch, String cardholder) {
        this.id = id;
        this.bank_card_name = bank_card_name;
        this.bank_card_no = bank_card_no;
        this.branch = branch;
        this.cardholder = cardholder;
    }

    public String getId() {
        return id;
    }

    public String getBank_card_name() {
        return bank_card_name;
    }

    public String getBank_card_no() {
        return bank_card_no;
    }

    public String getBranch() {
        return branch;
    }

    public String getCardholder() {
        return cardholder;
    }
}
