/*
 * Encodes and decodes a fixed 1024-byte record. Byte 0 holds the version, bytes 1–4 the time in
 * whole seconds and bytes 5–8 the counter, both little-endian, and bytes 9–24 hold the 16-byte
 * payload; the remaining bytes stay zero. toBytes writes this layout, and the byte-array
 * constructor reads it back, rejecting any other length with PacketException.
 */
package com.obnolio.dayima.util.packet;

import android.text.format.Time;

import java.security.MessageDigest;

public final class Packet{

	/** 当前版本 */
	public byte version = 0;
	/** 当前时间*/
	public Time time = new Time();
	/** 计数编号 */
	public long counter = 0;
	/** 数据编码 */
	public byte[] payload = new byte[16];

	/** Constructor */
	public Packet(){
		this.version = 0x01;
		this.time.setToNow();
	}
	
	/** Constructor */
	public Packet(final byte[] data) throws PacketException{
		// Only the length is checked; a null array throws NullPointerException here instead.
		if(data.length == HEADER_LEN){
			// 读取版本信息
			this.version = data[0];
			
			// 读取时间信息
			this.time.set( readLittleEndianLong(data,1)*1000);
			
			// 读取计数编号
			this.counter = readLittleEndianLong(data,5);
			
			// 获取数据编码
			for(int i=0;i<16;i++){
				this.payload[i]=data[9+i];
			}
		} else {
			throw new PacketException();
		}
	}
	
	private static final int HEADER_LEN = 1024;
	
	/** 基于小端形式读取数据 */
	private static long readLittleEndianLong(final byte[] data,final int offset) {
		long retval = 0;
		for (int i = 0; i < 4; ++i) {
			// Masking with 0xff stops sign extension: bytes {0x10,0x27,0,0} give 10000, and
			// results range from 0 to 4294967295.
			retval += ((long) (data[offset+i] & 0xff)) << (8 * i);
		}
		return retval;
	}

	/**
	 * 检查数据包校验值是否匹配
	 * 
	 * @param data
	 * @param actualMac
	 * @return
	 */
	public static boolean matchesChecksum(byte[] data,byte[] actualMac){
		// Compares data bytes 9–12, the first four payload bytes, with the first four bytes of
		// actualMac; data needs at least 13 bytes and actualMac at least four.
		final byte[] v1 = new byte[4];
		final byte[] v2 = new byte[4];
		for(int i=0; i<4;i++){
			v1[i]=data[9+i];
			v2[i]=actualMac[i];
		}
				
		return MessageDigest.isEqual(v1, v2);
	}
	
	/** 基于小端形式转换成字节数据 */
	private static byte[] toLittleEndianBytes(long value) {
		byte[] v = new byte[4];
		for (int i = 0; i < 4; i++) {
			// Only the low 32 bits survive, so values above 4294967295 wrap; 10000 becomes
			// {0x10,0x27,0,0}.
			v[i] = (byte) (value >>> (8 * i));
		}
		return v;
	}
	
	public final byte[] toBytes(){
		final byte[] retval = new byte[HEADER_LEN];
		
		final byte[] out2 =
	            { this.version };
		for (int i = 0; i < out2.length; i++) {
			 retval[i] = out2[i];
		}
		
		// Dividing the milliseconds to whole seconds drops the sub-second part on a round trip.
		final byte[] out3 = toLittleEndianBytes(this.time.toMillis(false)/1000);
		for (int i = 0; i < out3.length; i++) {
			 retval[1+i] = out3[i];
		}
		
		final byte[] out4 = toLittleEndianBytes(this.counter);
		for (int i = 0; i < out4.length; i++) {
			 retval[5+i] = out4[i];
		}

		// payload is public and can be replaced; an array longer than 1015 bytes runs past the end
		// of retval and throws.
		for(int i=0;i<this.payload.length;i++){
			retval[9+i]=this.payload[i];
		}
		return retval;
	}
}
