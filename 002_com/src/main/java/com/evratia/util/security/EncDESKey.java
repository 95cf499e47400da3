/*
 * Holds a java.security.Key, read from a serialized object file or handed in, and encrypts strings
 * with DES in ECB mode and PKCS5 padding. The ciphertext comes back as Base64 text through
 * Base64Encode. A new Cipher is built on every encrypt call, so the instance keeps only the key.
 * main reads "secDes.key" from the working directory and encrypts its first argument.
 */
package com.evratia.util.security;

import com.evratia.util.exception.CipherException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.security.Key;
import java.security.Provider;
import java.security.Security;

import javax.crypto.Cipher;

/**
 * DES 교환키를 담고 있는 클래스이다.
 *
 */

public class EncDESKey
{

    private Key _key;

    public EncDESKey(String keyFileName) throws IOException, ClassNotFoundException
    {
        // The file must hold exactly one serialized object that is a Key. Any other type fails the
        // cast with ClassCastException.
        ObjectInputStream in = new ObjectInputStream(new FileInputStream(keyFileName));
        _key = (Key)in.readObject();
        in.close();
    }

    public EncDESKey(Key key)
    {
        _key = key;
    }

    /**
     * 입력된 문자열을 암호화한다. 문자열 암호화에 사용되는 암호화 알고리즘은<BR>
     * DES/ECB/PKCS5Padding방식이다.
     * 
     * @param normalText
     *            문자열.
     * @return String 암호화된 문자열.
     * @exception CipherException
     *                암호화에 실패한 경우.
     */
    public  String encrypt(String normalText) throws CipherException
    {

        Cipher cipher = null;
        byte[] inByte = null;
        byte[] outByte = null;

        try
        {
            // If getInstance or init fails, for example because the key is not usable for DES, the
            // cause is dropped and only this fixed CipherException message is reported.
            cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, _key);
        }
        catch (Exception e)
        {
            throw new CipherException(
                    "EncDESKey:can't cipher key");
        }

        try
        {
            // Any failure here carries the "unsupport encoding" message, whatever its cause. That
            // includes a null normalText, whose NullPointerException is caught as an Exception.
            inByte = normalText.getBytes("UTF8");
            outByte = cipher.doFinal(inByte);
        }
        catch (Exception e)
        {
            throw new CipherException("EncDESKey:unsupport encoding");
        }

        // PKCS5 pads the input to whole 8-byte blocks, so 5 UTF-8 bytes become 8 bytes of
        // ciphertext and 8 bytes become 16. ECB gives equal output for equal input under the same
        // key.
        Base64Encode encoder = new Base64Encode();
        String base64 = encoder.encode(outByte);
        return base64;
    }

    public static void main(String args[]) throws Exception
    {
        String SN = "";
        // With no argument the program exits with status 0 and does nothing.
        if (args.length < 1)
        {
            System.exit(0);
        }
        Security.addProvider(provider);
        EncDESKey ek = new EncDESKey("secDes.key");
        SN = ek.encrypt(args[0]);
    }

    private static Provider provider;
}
