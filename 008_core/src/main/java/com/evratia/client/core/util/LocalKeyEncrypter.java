/*
 * Encrypts and decrypts strings through Encrypter, either with a key the caller supplies or with a
 * key derived from the local machine, and hashes strings to hex SHA-256. The machine key is built
 * from host name, OS name and architecture, so the no-argument overloads only decrypt text on a
 * machine where those values match.
 */
package com.evratia.client.core.util;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.MessageDigest;

import org.apache.log4j.Logger;

public class LocalKeyEncrypter {

	private static Logger log = Logger.getLogger(LocalKeyEncrypter.class);
	public static String encrypt(String data) throws Exception {
		String localKey = getKey();
		return encrypt(data, localKey);
	}

	public static String decrypt(String data) throws Exception {
		String localKey = getKey();
		return decrypt(data, localKey);
	}

	public static String encrypt(String data, String localKey) throws Exception {
		Encrypter encrypter = new Encrypter(localKey);
		return encrypter.encrypt(data);
	}

	public static String decrypt(String data, String localKey) throws Exception {
		Encrypter encrypter = new Encrypter(localKey);
		return encrypter.decrypt(data);
	}

	/**
	 * Concatenates host name, os.name and os.arch; if the host name cannot be resolved, the error
	 * is logged and the key holds only the two OS properties.
	 */
	private static String getKey() {
		String key = "";
		try {
			key += InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			log.error(e);
		}
		
	
		key += System.getProperty("os.name");
		key += System.getProperty("os.arch");
		return key;
	}

	public static String getMessageDigest(String value) {
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-256");
			// getBytes uses the platform default charset, so non-ASCII input can hash differently
			// on machines with different defaults.
			md.update(value.getBytes());

			byte[] byteData = md.digest();
			StringBuffer sb = new StringBuffer();

			for (int i = 0; i < byteData.length; i++) {
				// Adding 0x100 forces three hex digits and substring(1) keeps the last two, giving
				// zero-padded output: byte 0x0A becomes 266, then "10a", then "0a".
				sb.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16)
						.substring(1));
			}

			return sb.toString();
		} catch (Exception e) {

		}
		// Any failure, including a null value, returns an empty string instead of throwing.
		return "";
	}
}
