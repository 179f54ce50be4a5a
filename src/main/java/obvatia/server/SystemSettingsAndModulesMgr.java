package obvatia.server;

import obvatia.bl.ABSModules;
import obvatia.dal.PersistenceDelegate;
import obvatia.exceptions.ServerArchipelException;

import org.springframework.stereotype.Component;

@Component
public class SystemSettingsAndModulesMgr {

    /**
     * Whether the installation has the licensed module, read from its installed modules.
     */
    public boolean hasModule(ABSModules module) throws ServerArchipelException {
        return PersistenceDelegate.exists("select 1 from INSTALLEDMODULE where MODULECODE = ?", module.name());
    }
}
