/*
 * Fixed ESC/POS byte sequences for the receipt printer: three set text alignment.
 */
package com.app.securevisitorsystem.utililty;

/**
 * ESC/POS commands sent to the receipt printer.
 */
public class PrinterCommands {
    public static final byte[] ESC_ALIGN_LEFT = new byte[]{0x1B, 'a', 0x00};
    public static final byte[] ESC_ALIGN_CENTER = new byte[]{0x1B, 'a', 0x01};
    public static final byte[] ESC_ALIGN_RIGHT = new byte[]{0x1B, 'a', 0x02};
    /**
     * One line-feed byte that advances the paper a line.
     */
    public static final byte[] FEED_LINE = {10};
}
