package com.quatadex.app.entity;

import java.io.Serializable;

/** Answer of the invoice details call; no caller reads its fields. */
public class invoiceDescEntity implements Serializable {
}
