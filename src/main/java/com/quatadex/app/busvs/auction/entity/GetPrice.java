package com.quatadex.app.busvs.auction.entity;

import java.io.Serializable;

/** Auction price of a region. */
public class GetPrice implements Serializable {
    /**
     * Kept as text; nothing here parses or rounds it.
     */
    public String price;
}
