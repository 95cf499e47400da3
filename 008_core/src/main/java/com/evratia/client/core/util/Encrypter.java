/*
 * Encrypts strings to Base64 text and back with an AES key made from a passphrase; the same
 * passphrase always yields the same key, so text encrypted by one instance decrypts in another.
 */
package com.evratia.client.core.util;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Symmetric encryption of strings with a key derived from a text (AES, Base64 text).
 */
public class Encrypter {

	private SecretKeySpec key;

	public Encrypter(String key) throws Exception {
		byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8"));
		// The first 16 of the 32 digest bytes give a 128-bit AES key.
		this.key = new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
	}

	public String encrypt(String data) throws Exception {
		// A new Cipher per call, since a Cipher holds state between init and doFinal.
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		return Base64.getEncoder().encodeToString(cipher.doFinal(data.getBytes("UTF-8")));
	}

	public String decrypt(String data) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, key);
		// Text that is not valid Base64, or was made with another key, throws here.
		return new String(cipher.doFinal(Base64.getDecoder().decode(data)), "UTF-8");
	}
}
