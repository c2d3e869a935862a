/*
 * Checked IOException that Packet's byte-array constructor throws when the input is not exactly
 * 1024 bytes long.
 */
package com.obnolio.dayima.util.packet;

import java.io.IOException;

public final class PacketException extends IOException {

}
