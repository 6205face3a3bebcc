/*
 * Serializable class with no fields, so an instance carries nothing beyond its type.
 */
package com.quatadex.app.entity;

import java.io.Serializable;

public class TlAgreeapplyEnt implements Serializable {
}
