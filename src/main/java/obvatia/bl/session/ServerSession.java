package obvatia.bl.session;

import obvatia.bl.applicationaccess.SysUserProfile;
import obvatia.bl.applicationaccess.Workstation;
import obvatia.bl.plant.BusinessUnit;

/**
 * A signed-in user's session: the user, the workstation, the current business unit with its
 * plant, and the user's language ID.
 */
public class ServerSession {

    private final SysUserProfile sysUserProfile;
    private final Workstation workstation;
    private final BusinessUnit currentBusinessUnit;
    private final long currentLanguage;

    public ServerSession(SysUserProfile sysUserProfile, Workstation workstation, BusinessUnit currentBusinessUnit, long currentLanguage) {
        this.sysUserProfile = sysUserProfile;
        this.workstation = workstation;
        this.currentBusinessUnit = currentBusinessUnit;
        this.currentLanguage = currentLanguage;
    }

    public SysUserProfile getSysUserProfile() {
        return sysUserProfile;
    }

    public long getSystemUserID() {
        return sysUserProfile.getID();
    }

    public Workstation getWorkstation() {
        return workstation;
    }

    public long getWorkstationID() {
        return workstation.getID();
    }

    public BusinessUnit getCurrentBusinessUnit() {
        return currentBusinessUnit;
    }

    public long getCurrentLanguage() {
        return currentLanguage;
    }
}
