/*
 * Forwards calls from the client to an IAuthorManager that is fetched by bean name through
 * ContextFactory. Every public method hands its arguments to the service method of the same name
 * and returns that result unchanged. The only work done here is that several select methods build
 * an empty domain object as the first service argument. A shared instance is reached through
 * getInstance, and getReConnection replaces it with a new one that repeats the bean lookup. This
 * class reads none of the keys in the HashMap arguments, so their contents must match what the
 * service expects.
 */
package com.evratia.client.core.service.auth;

import com.evratia.client.core.config.ContextFactory;
import com.evratia.server.auth.basic.IAuthorManager;
import com.evratia.server.auth.domain.AuthorGroupListDomain;
import com.evratia.server.auth.domain.AuthorGroupModuleListDomain;
import com.evratia.server.auth.domain.AuthorUserLaneListDomain;
import com.evratia.server.auth.domain.AuthorUserListDomain;
import com.evratia.server.auth.domain.AuthorUserModuleListDomain;
import com.evratia.server.auth.domain.CertificateDetailDomain;
import com.evratia.server.auth.domain.GroupDetailDomain;
import com.evratia.server.auth.domain.GroupListDomain;
import com.evratia.server.auth.domain.GroupTreeInformationDomain;
import com.evratia.server.auth.domain.RollGroupListDomain;
import com.evratia.server.auth.domain.UserDetailDomain;

import java.util.ArrayList;
import java.util.HashMap;

public class AuthorManagerServer
{
    /**
     * Shared instance handed out by getInstance. Once getReConnection overwrites it, later
     * getInstance calls see the new object, but callers that kept the old reference go on using
     * the old service.
     */
    private static AuthorManagerServer inxManager;
    
    /**
     * Creates the instance while the field is still null and returns the stored one after that.
     */
    public static AuthorManagerServer getInstance()
    {
        if (inxManager == null)
        {
            synchronized (AuthorManagerServer.class)
            {
                inxManager = new AuthorManagerServer();
            }
        }
        return inxManager;
    }
    
    /**
     * Forces a fresh bean lookup by building a replacement. Because the field is nulled first, a
     * constructor that throws leaves it null, and the next getInstance call tries construction
     * again.
     */
    public static void getReConnection()
    {
        inxManager = null;
        inxManager = new AuthorManagerServer();
    }

    /**
     * Set once in the constructor and never reassigned. Every public method delegates to it, so if
     * the lookup fails there is no usable instance.
     */
    private IAuthorManager service;

	/**
	 * Initializes me.
	 */
	public AuthorManagerServer () 
	{
	    // The cast throws ClassCastException if the bean is not an IAuthorManager. The constructor
	    // is public, so extra instances can exist beside the shared one, each doing its own
	    // lookup.
	    service = (IAuthorManager) ContextFactory.getInstance().ctx.getBean("authorManagerService");
	}
    
    public ArrayList<GroupListDomain> selectGroupList()
    {
        // The service receives a new, empty GroupListDomain, so callers cannot supply any filter
        // object through this method.
        GroupListDomain vo = new GroupListDomain();        
        return service.selectGroupList(vo);
    }
    
    /**
     * Unlike selectGroupList, the caller supplies the domain object here, and it is passed on with
     * the map exactly as given.
     */
    public ArrayList<AuthorGroupListDomain> selectAuthorGroupList(AuthorGroupListDomain inDomain, HashMap<String, Object> argument)
    {
        return service.selectAuthorGroupList(inDomain, argument);
    }

    public ArrayList<AuthorUserListDomain> selectAuthorUserList(AuthorUserListDomain inDomain, HashMap<String, Object> argument)
    {
        return service.selectAuthorUserList(inDomain, argument);
    }
    
    /**
     * The write methods return void, so a caller learns of a failure only through an exception
     * from the service.
     */
    public void InsertGroup(HashMap<String, Object> argument)
    {
        service.InsertGroup(argument);
    }
    
    public void DeleteGroup(HashMap<String, Object> argument)
    {
        service.DeleteGroup(argument);
    }
    
    public void UpdateGroup(HashMap<String, Object> argument)
    {
        service.UpdateGroup(argument);
    }
    
    public void InsertUser(HashMap<String, Object> argument)
    {
        service.InsertUser(argument);
    }
    
    public void DeleteUser(HashMap<String, Object> argument)
    {
        service.DeleteUser(argument);
    }
    
    public void UpdateUser(HashMap<String, Object> argument)
    {
        service.UpdateUser(argument);
    }
    
    public ArrayList<AuthorGroupModuleListDomain> selectAuthorGroupModuleList(HashMap<String, Object> argument)
    {
        // Same pattern as selectGroupList: a fresh AuthorGroupModuleListDomain goes along with the
        // caller's map. The user-module, group-detail, user-detail and roll-group selects below
        // work the same way with their own domain types.
        AuthorGroupModuleListDomain vo = new AuthorGroupModuleListDomain();        
        return service.selectAuthorGroupModuleList(vo, argument);
    }
    
    public ArrayList<AuthorUserModuleListDomain> selectAuthorUserModuleList(HashMap<String, Object> argument)
    {
        AuthorUserModuleListDomain vo = new AuthorUserModuleListDomain();        
        return service.selectAuthorUserModuleList(vo, argument);
    }
    
    /**
     * Returns the service's int unchanged; this class gives the number no meaning of its own.
     */
    public int selectUserYnCheck(HashMap<String, Object> argument)
    {
        return service.selectUserYnCheck(argument);
    }
    
    public void InsertGroupAuthor(HashMap<String, Object> argument)
    {
        service.InsertGroupAuthor(argument);
    }
    
    public void DeleteGroupAuthor(HashMap<String, Object> argument)
    {
        service.DeleteGroupAuthor(argument);
    }
    
    public void InsertUserAuthor(HashMap<String, Object> argument)
    {
        service.InsertUserAuthor(argument);
    }
    
    public void DeleteUserAuthor(HashMap<String, Object> argument)
    {
        service.DeleteUserAuthor(argument);
    }
    
    public ArrayList<GroupDetailDomain> SelectGroupDetail(HashMap<String, Object> argument)
    {
        GroupDetailDomain vo = new GroupDetailDomain();        
        return service.SelectGroupDetail(vo, argument);
    }
    
    public ArrayList<UserDetailDomain> SelectUserDetail(HashMap<String, Object> argument)
    {
        UserDetailDomain vo = new UserDetailDomain();        
        return service.SelectUserDetail(vo, argument);
    }
    
    public ArrayList<RollGroupListDomain> SelectRollGroupList(HashMap<String, Object> argument)
    {
        RollGroupListDomain vo = new RollGroupListDomain();        
        return service.SelectRollGroupList(vo, argument);
    }
    
    public void insertGroupAuthorExtends(HashMap<String, Object> argument) 
    {
        service.insertGroupAuthorExtends(argument);
    }
    
    /**
     * Takes the user id and both passwords as plain strings rather than a map. No check is done
     * here, and all three are forwarded in the same order.
     */
    public void changePassword( String userid , String old_pwd,String new_pwd )
    {
        service.changePassword(userid, old_pwd, new_pwd);
    }
    
    /**
     * Only the map is passed, and no domain object is built. The same holds for the later tree,
     * search, module, lane, certificate and web selects.
     */
    public ArrayList<GroupTreeInformationDomain> SelectGroupTreeInformation(HashMap<String, Object> argument)
    {
        return service.SelectGroupTreeInformation(argument);
    }
    
    public void UpdateGroupAuthorExtends(HashMap<String, Object> argument)
    {
        service.UpdateGroupAuthorExtends(argument);
    }

    public ArrayList<GroupTreeInformationDomain> SelectGroupSearchInformation(HashMap<String, Object> argument)
    {
        return service.SelectGroupSearchInformation(argument);
    }
    
    public void UpdateUserAuthorExtends(HashMap<String, Object> argument)
    {
        service.UpdateUserAuthorExtends(argument);
    }
    
    public ArrayList<AuthorUserModuleListDomain> SelectUserModule(HashMap<String, Object> argument)
    {
        return service.SelectUserModule(argument);
    }

    public void UpdateUserGroup(HashMap<String, Object> argument) {
        service.UpdateUserGroup(argument);
    }


    public void UpdateGroupOfGroup(HashMap<String, Object> argument) {
        service.UpdateGroupOfGroup(argument);
    }

/**
 * The parameter is named param rather than argument, but it is forwarded the same way, and the
 * service's int comes back unchanged.
 */
public int selectAuthorGrpId(HashMap<String, Object> param){
	   
        return service.selectAuthorGrpId(param);
   }
    
    /**
     * Detail and plain lane selects return the same row type, AuthorUserLaneListDomain, so both
     * results can be shown by the same code.
     */
    public ArrayList<AuthorUserLaneListDomain> selectAuthorDetailLane(HashMap<String, Object> argument) {
        return service.selectAuthorDetailLane(argument);
    }

    public ArrayList<AuthorUserLaneListDomain> selectAuthorLane(HashMap<String, Object> argument) {
        return service.selectAuthorLane(argument);
    }

    /**
     * The lane delete and insert are separate service calls; nothing here joins them into one unit
     * or fixes their order.
     */
    public void deleteAuthorLane(HashMap<String, Object> argument) {
        service.deleteAuthorLane(argument);
    }

    public void insertAuthorLane(HashMap<String, Object> argument) {
        service.insertAuthorLane(argument);
    }
    
    public ArrayList<CertificateDetailDomain> selectCertDetail(HashMap<String, Object> argument) 
    {
        return service.selectCertDetail(argument);
    }
    
    public void insertCertDetail(HashMap<String, Object> argument) {
        service.insertCertDetail(argument);
    }
    
    public void updateCertDetail(HashMap<String, Object> argument) {
        service.updateCertDetail(argument);
    }
    
    /**
     * The value comes back as a String from the service; no parsing or formatting happens here.
     */
    public String selectCurrentDate(HashMap<String, Object> argument) 
    {
        return service.selectCurrentDate(argument);
    }
    
    /**
     * The count is returned as a String, not an int, so callers must convert it before using it as
     * a number.
     */
    public String selectCertDetailDupCount(HashMap<String, Object> argument) 
    {
        return service.selectCertDetailDupCount(argument);
    }
    
    /**
     * The web-rights list reuses the AuthorUserModuleListDomain row type that the user-module
     * selects return.
     */
    public ArrayList<AuthorUserModuleListDomain> selectWebAuthorList(HashMap<String, Object> argument)
    {
        return service.selectWebAuthorList(argument);
    }
    
    public void insertWebAuthor(HashMap<String, Object> argument)
    {
        service.insertWebAuthor(argument);
    }
    
    public void deleteWebAuthor(HashMap<String, Object> argument)
    {
        service.deleteWebAuthor(argument);
    }
}
