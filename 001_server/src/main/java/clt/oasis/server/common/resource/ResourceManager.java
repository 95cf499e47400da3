/*
 * Provides one lazily created instance that loads the ApplicationResources bundle once, in its
 * private constructor. Messages are then looked up by key, with an optional MessageFormat pass
 * over parameters. A missing key returns null and a null key throws NullArgumentException.
 */
package clt.oasis.server.common.resource;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.commons.lang.NullArgumentException;

/**
 *  Class Singleton that returns message specified 
 *  at the properties file.
 *
 */

public final class ResourceManager {
    
    public static final String RESOURCE_BUNDLE    = "clt.oasis.server.common.resource.ApplicationResources";
    
    private static ResourceManager instance;
    
    private ResourceBundle bundle;
    
    static Class resourceManagerClass;
    
    /**
     * Returns an instance of ResourceManager
     * 
     * @return	an instance of ResourceManager
     */    
    public static ResourceManager getInstance() {
        if (instance != null){
            return instance;
        }else {
            // The class object is looked up by name once and cached in the static field, to serve
            // as the lock object.
            if( resourceManagerClass == null )
                resourceManagerClass = classForName( "clt.oasis.server.common.resource.ResourceManager" );
            
            synchronized (resourceManagerClass){
                // Construction calls ResourceBundle.getBundle, which throws
                // MissingResourceException if no bundle named RESOURCE_BUNDLE exists, and that
                // exception propagates out of getInstance.
                instance = new ResourceManager();
            }
        }
        
        return instance;
    }    
   
    /**
     * Get the value for the especified key.
     * If no value exists, return NULL.
     * 
     * @param	key the key
     * @return	the value, or null
     */    
    public String getString(String key){
        
        if (key == null)
            throw new NullArgumentException("key");
        
        String strReturn;
        
        try{
            // ResourceBundle.getString throws MissingResourceException for an unknown key; the
            // catch turns that into a null return.
            strReturn = bundle.getString(key);
        }catch(MissingResourceException ex){
            strReturn = null;
        }
        
        return strReturn;
    }

    
    public String getString(String key, Object[] params){
        if (key == null)
            throw new NullArgumentException("key");
        
        String strReturn;
        
        try{
            strReturn = bundle.getString(key);
            
            // MessageFormat replaces {0}, {1} and so on with params in order, so "Port {0} not
            // found" with {"A1"} gives "Port A1 not found". A single quote starts quoted text, so
            // a literal apostrophe must be written as two quotes in the bundle.
            strReturn = MessageFormat.format(strReturn, params); 
        }catch(MissingResourceException ex){
            strReturn = null;
        }
        
        return strReturn;
    }
    
    private ResourceManager() { 
        bundle = ResourceBundle.getBundle( RESOURCE_BUNDLE ); 
    }    
    
    /**
     * The checked ClassNotFoundException is rethrown as NoClassDefFoundError, an Error, so
     * getInstance needs no throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
