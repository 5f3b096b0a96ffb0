// Stand-in for the br.com.pelveria framework, which can't be had: the session user (CDI session bean).
package br.com.pelveria.core.model;

import jakarta.enterprise.context.SessionScoped;
import jakarta.enterprise.inject.spi.CDI;
import jakarta.inject.Named;
import java.io.Serializable;

@Named
@SessionScoped
public class UserInformation implements Serializable {
    private IUser user;
    private boolean system;
    public static UserInformation getInstance() { return CDI.current().select(UserInformation.class).get(); }

    @SuppressWarnings("unchecked")
    public <T extends IUser> T get() { return (T) user; }

    // The user when it is of the given type, else null.
    public <T> T get(Class<T> type) { return type.isInstance(user) ? type.cast(user) : null; }
    public void set(IUser user) { this.user = user; }
    public boolean isExists() { return user != null; }
    public boolean isNotExists() { return user == null; }

    // System-test execution (login page with systemTest=S).
    public boolean isSystem() { return system; }
    public void activeExecutionSystemTest() { system = true; }
    public void deactiveExecutionSystemTest() { system = false; }
}
