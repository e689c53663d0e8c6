/* Stand-in for the Gprinter SDK (not served): builds an ESC/POS command stream for a receipt
 * printer. Each add* call appends the bytes of one ESC/POS command; text is encoded in GBK, the
 * code page of Chinese receipt printers. getCommand returns everything added so far. */
package com.gprinter.command;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

public class EscCommand {

    public enum ENABLE {
        OFF((byte) 0),
        ON((byte) 1);

        private final byte value;

        ENABLE(byte value) {
            this.value = value;
        }

        public byte getValue() {
            return value;
        }
    }

    /** FONTA is the 12x24 font, FONTB the smaller 9x17 font. */
    public enum FONT {
        FONTA((byte) 0),
        FONTB((byte) 1);

        private final byte value;

        FONT(byte value) {
            this.value = value;
        }

        public byte getValue() {
            return value;
        }
    }

    /**
     * Only LEFT and CENTER here; the SDK enum also has RIGHT (ESC a 2).
     */
    public enum JUSTIFICATION {
        LEFT((byte) 0),
        CENTER((byte) 1);

        private final byte value;

        JUSTIFICATION(byte value) {
            this.value = value;
        }

        public byte getValue() {
            return value;
        }
    }

    private static final byte ESC = 0x1b;
    private static final byte GS = 0x1d;
    private static final byte LF = 0x0a;

    private final Vector<Byte> command = new Vector<>();

    public Vector<Byte> getCommand() {
        return command;
    }

    /** ESC @ : resets the printer to its default modes. */
    public void addInitializePrinter() {
        add(ESC, (byte) '@');
    }

    /** LF : prints the buffer and feeds one line. */
    public void addPrintAndLineFeed() {
        add(LF);
    }

    /** ESC d n : prints the buffer and feeds n lines. */
    public void addPrintAndFeedLines(byte n) {
        add(ESC, (byte) 'd', n);
    }

    /** ESC ! n : font, emphasized (bold), double height, double width and underline at once. */
    public void addSelectPrintModes(FONT font, ENABLE emphasized, ENABLE doubleHeight, ENABLE doubleWidth,
                                    ENABLE underline) {
        int n = 0;
        if (font == FONT.FONTB) {
            n |= 0x01;
        }
        if (emphasized == ENABLE.ON) {
            n |= 0x08;
        }
        if (doubleHeight == ENABLE.ON) {
            n |= 0x10;
        }
        if (doubleWidth == ENABLE.ON) {
            n |= 0x20;
        }
        if (underline == ENABLE.ON) {
            n |= 0x80;
        }
        add(ESC, (byte) '!', (byte) n);
    }

    /** ESC a n : left (0) or centred (1) lines. */
    public void addSelectJustification(JUSTIFICATION justification) {
        add(ESC, (byte) 'a', justification.getValue());
    }

    /** GS P x y : horizontal and vertical motion units (1/x and 1/y inch; 0 keeps the default). */
    public void addSetHorAndVerMotionUnits(byte x, byte y) {
        add(GS, (byte) 'P', x, y);
    }

    /** ESC $ nL nH : moves the print position to n motion units from the start of the line. */
    public void addSetAbsolutePrintPosition(short n) {
        add(ESC, (byte) '$', (byte) (n & 0xff), (byte) ((n >> 8) & 0xff));
    }

    /** Appends the text, GBK-encoded; a null text adds nothing. */
    public void addText(String text) {
        if (text == null) {
            return;
        }
        byte[] bytes;
        try {
            bytes = text.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            bytes = text.getBytes();
        }
        add(bytes);
    }

    private void add(byte... bytes) {
        for (byte b : bytes) {
            command.add(b);
        }
    }
}
