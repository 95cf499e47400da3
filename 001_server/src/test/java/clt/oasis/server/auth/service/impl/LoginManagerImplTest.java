/*
 * Tests the login manager against an in-memory author DAO that is wired in through a small Spring
 * bean factory. A login from the registered MAC yields a principal carrying the user, its group
 * and that group's rights list. It also yields a session credential that confirmLogin turns back
 * into the same principals until logout ends it. A wrong password and an unknown MAC are each
 * refused with their own exception, and a group-read permission is checked for a member and a
 * non-member of its group.
 */
package clt.oasis.server.auth.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import clt.oasis.server.auth.dao.AuthorDao;
import clt.oasis.server.auth.exception.AuthenticationException;
import clt.oasis.server.auth.exception.SecurityException;
import clt.oasis.server.auth.model.Category;
import clt.oasis.server.auth.model.Group;
import clt.oasis.server.auth.model.User;
import clt.oasis.server.auth.service.LoginManager;
import clt.oasis.server.core.security.LoginResult;
import clt.oasis.server.core.security.Permission;
import clt.oasis.server.core.security.SessionCredential;
import clt.oasis.server.core.security.UserPrincipal;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.security.auth.Subject;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;

class LoginManagerImplTest {

    /** One user "kim" (password "pw", group "PLAN", no rights of its own) and one registered MAC. */
    static class MemoryAuthorDao implements AuthorDao {
        /**
         * Rights lists keyed by id; the first test stores one under the group id, not the user id,
         * and both the count and the list lookups read from here.
         */
        final Map<String, List> rights = new HashMap<String, List>();

        /**
         * Only the one user id is known: it counts 1 and has a password, while any other id counts
         * 0 and has none.
         */
        public int countAuthUserId(String userId) { return "kim".equals(userId) ? 1 : 0; }
        public String getPassword(String userId) { return "kim".equals(userId) ? "pw" : null; }
        /**
         * Accepts any password and gives every user the group PLAN; the refusal of a wrong
         * password in the second test shows the manager checks the password apart from this
         * method.
         */
        public User login(String userId, String password) {
            User user = new User();
            user.setId(userId);
            user.setGroupId("PLAN");
            return user;
        }
        /**
         * Returns 0 for an unknown key, so no size is taken of the null that getUserAuthAuth gives
         * for it.
         */
        public int countUserAllAuth(String userId) { return rights.containsKey(userId) ? rights.get(userId).size() : 0; }
        public List getUserAuthAuth(String userId) { return rights.get(userId); }
        /**
         * Exactly one MAC string is registered; every other address is refused.
         */
        public boolean getMacIp(String ip) { return "00-1A-2B-3C-4D-5E".equals(ip); }

        /**
         * The remaining DAO methods throw, so a test that reaches one fails instead of passing on
         * made-up data.
         */
        public void changePassword(String u, String c, String n) { throw new UnsupportedOperationException(); }
        public User findUserById(String userId) { throw new UnsupportedOperationException(); }
        public List findUserByGroupId(String groupId) { throw new UnsupportedOperationException(); }
        public List findUserSelectGroupId(String groupId) { throw new UnsupportedOperationException(); }
        public Group findGroupById(String groupId) { throw new UnsupportedOperationException(); }
        public Category findMenuById(String menuId) { throw new UnsupportedOperationException(); }
        public List getUserList() { throw new UnsupportedOperationException(); }
        public List getGroupList() { throw new UnsupportedOperationException(); }
        public List getAuthChildrenGroupList(String groupId) { throw new UnsupportedOperationException(); }
        public void insertUser(User user) { throw new UnsupportedOperationException(); }
        public void updateUser(User user) { throw new UnsupportedOperationException(); }
        public void deleteUser(String userId) { throw new UnsupportedOperationException(); }
        public void insertGroup(Group group) { throw new UnsupportedOperationException(); }
        public void updateGroup(Group group) { throw new UnsupportedOperationException(); }
        public void deleteGroup(String groupId) { throw new UnsupportedOperationException(); }
        public void updateAuthGroupUser(String userId, String groupId) { throw new UnsupportedOperationException(); }
        public void updateUserLoginTime(String u, String ip, String d, String t) { throw new UnsupportedOperationException(); }
        public void insertMenu(Category menu) { throw new UnsupportedOperationException(); }
        public void updateMenu(Category menu) { throw new UnsupportedOperationException(); }
        public List getAuthMenuList() { throw new UnsupportedOperationException(); }
        public List getAuthChildrenMenuList(String parentMenuId) { throw new UnsupportedOperationException(); }
        public List getAuthParentMenuList() { throw new UnsupportedOperationException(); }
        public void deleteAuthMenu(String menuId) { throw new UnsupportedOperationException(); }
        public void insertAuthAuth(List authList) { throw new UnsupportedOperationException(); }
        public void deleteAuthAllAuth(String userId) { throw new UnsupportedOperationException(); }
        public List getUserGroupAuthAuth(String userId, String authGroup) { throw new UnsupportedOperationException(); }
        public List selectUserModule(HashMap map) { throw new UnsupportedOperationException(); }
        public String selectCertDetailDupCount(HashMap map) { throw new UnsupportedOperationException(); }
        public void insertCertDetail(HashMap map) { throw new UnsupportedOperationException(); }
    }

    /** Wires the manager the way the server's Spring context does: by setter, with the DAO as a bean reference. */
    private static LoginManager wire(AuthorDao dao) {
        // registerSingleton hands the prepared DAO over as the bean "authorDao"; the definition
        // then fills the manager's authorDao property with that bean through its setter, and
        // getBean builds the manager on first request.
        DefaultListableBeanFactory context = new DefaultListableBeanFactory();
        context.registerSingleton("authorDao", dao);
        context.registerBeanDefinition(LoginManager.NAME, BeanDefinitionBuilder.genericBeanDefinition(LoginManagerImpl.class)
                .addPropertyReference("authorDao", "authorDao").getBeanDefinition());
        return (LoginManager) context.getBean(LoginManager.NAME);
    }

    @Test
    void loginFromARegisteredMacTakesTheGroupsRightsAndOpensASession() throws Exception {
        MemoryAuthorDao dao = new MemoryAuthorDao();
        // One empty Category stored under the group id; assertSame below proves the principal's
        // role is this very list, so the rights come from the group.
        List groupRights = Arrays.asList(new Category());
        dao.rights.put("PLAN", groupRights);
        LoginManager manager = wire(dao);

        LoginResult result = manager.login("kim", "pw", "00-1A-2B-3C-4D-5E");

        UserPrincipal principal = (UserPrincipal) result.getPrincipals().iterator().next();
        assertEquals("kim", principal.getID());
        assertEquals("PLAN", principal.getGroup());
        assertSame(groupRights, principal.getRole());
        SessionCredential credential = (SessionCredential) result.getCredentials().iterator().next();
        // The session id handed out is 256 characters long.
        assertEquals(256, credential.getID().length());
        Subject subject = manager.confirmLogin(credential);
        // confirmLogin rebuilds a subject with the same principals from the credential alone.
        assertEquals(result.getPrincipals(), subject.getPrincipals());

        manager.logout(credential);
        // After logout the same credential is no longer accepted.
        assertThrows(Exception.class, () -> manager.confirmLogin(credential));
    }

    @Test
    void aWrongPasswordOrAnUnregisteredMacIsRefused() {
        LoginManager manager = wire(new MemoryAuthorDao());

        // The two-argument login with "PW" against the stored "pw" is refused, so the password
        // comparison is case-sensitive.
        assertThrows(AuthenticationException.class, () -> manager.login("kim", "PW"));
        // A refused MAC surfaces as an exception whose cause is the server's SecurityException,
        // not as that exception itself.
        Exception refused = assertThrows(Exception.class, () -> manager.login("kim", "pw", "00-00-00-00-00-00"));
        assertInstanceOf(SecurityException.class, refused.getCause());
    }

    @Test
    void aGroupsRightReachesItsMembersOnly() {
        // The permission is owned by one user in group PLAN and grants group read; another PLAN
        // member passes the READ check and a user of group EDI does not.
        Permission permission = new Permission("kim", "PLAN", Permission.GROUP_READ);
        assertTrue(permission.checkAccess(Permission.READ, new UserPrincipal("lee", "PLAN")));
        assertFalse(permission.checkAccess(Permission.READ, new UserPrincipal("park", "EDI")));
    }
}
