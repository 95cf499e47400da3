/*
 * Two instance methods with no shared state. Each reads the whole source file as UTF-8 text,
 * passes it through LocalKeyEncrypter and writes the result over the target file. Any error is
 * printed and swallowed, so the caller cannot tell whether the target was written.
 */
package com.evratia.client.time_msg.cache;

import com.evratia.client.core.util.LocalKeyEncrypter;

import java.io.File;
import java.nio.file.Files;

/**
 * Encrypts and decrypts the program-day and certificate request files: the text of the source
 * file is encrypted with this computer's local key and written to the target file.
 */
public class SecurityUtil {

	public void Encryptor(String source, String target) {
		try {
			String text = new String(Files.readAllBytes(new File(source).toPath()), "UTF-8");
			Files.write(new File(target).toPath(), LocalKeyEncrypter.encrypt(text).getBytes("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void Decryptor(String source, String target) {
		try {
			String text = new String(Files.readAllBytes(new File(source).toPath()), "UTF-8");
			// trim removes surrounding whitespace, such as a trailing newline, before the text is
			// decrypted.
			Files.write(new File(target).toPath(), LocalKeyEncrypter.decrypt(text.trim()).getBytes("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
