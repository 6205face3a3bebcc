package com.quatadex.app.entity;

import java.io.Serializable;

/** Answer of the invoice edit call; callers read only code and msg of the wrapper. */
public class AppUpdatelyEntity implements Serializable {
}
