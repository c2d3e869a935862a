package com.obnolio.dayima.util.packet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PacketTest {
    @Test
    public void backupHeaderReadsBackWhatWasWritten() throws Exception {
        Packet packet = new Packet();
        packet.counter = 4242;
        packet.payload[0] = 7;
        packet.payload[15] = -3;
        byte[] header = packet.toBytes();
        assertEquals(1024, header.length);

        Packet read = new Packet(header);
        assertEquals(1, read.version);
        assertEquals(4242, read.counter);
        assertArrayEquals(packet.payload, read.payload);
        assertEquals(packet.time.toMillis(false) / 1000, read.time.toMillis(false) / 1000);
        assertTrue(Packet.matchesChecksum(header, packet.payload));
    }

    @Test(expected = PacketException.class)
    public void headerOfWrongLengthIsRefused() throws Exception {
        new Packet(new byte[1000]);
    }
}
