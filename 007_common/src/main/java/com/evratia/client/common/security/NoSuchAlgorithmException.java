/*
 * Unchecked exception that names an unavailable cipher algorithm. It shares its simple name with
 * java.security.NoSuchAlgorithmException, so CipherUtil fully qualifies the JDK one.
 */
package com.evratia.client.common.security;

import com.evratia.client.common.exception.AppException;

public class NoSuchAlgorithmException extends AppException {

    private static final long serialVersionUID = -1604297661084649821L;

    private String algorithm;

    /**
     * @param algorithm
     * @param cause
     */
    public NoSuchAlgorithmException( String algorithm,  Throwable cause ) {
		// The algorithm name also becomes the message.
		super( algorithm, cause );
		this.algorithm = algorithm;
    }

    /**
     * @return the algorithm
     */
    public String getAlgorithm() {
    	return algorithm;
    }
    
}
