/*
 * Loads the system settings of one plant as SystemSetting objects holding ID, code and value,
 * sorted by code.
 */
package obvatia.dal.applicationaccess;

import obvatia.bl.applicationaccess.SystemSetting;
import obvatia.bl.plant.Plant;
import obvatia.dal.PersistenceDelegate;
import obvatia.exceptions.ServerArchipelException;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class PDSystemSetting extends PersistenceDelegate<SystemSetting> {

    public List<SystemSetting> getSystemSettingListForPlant(Plant plant) throws ServerArchipelException {
        // plant is dereferenced for its ID when the parameters are built, so it must not be null.
        return getList("select SYSTEMSETTING_ID, CODE, SETTINGVALUE from SYSTEMSETTING where PLANT_ID = ? order by CODE", rs -> {
            SystemSetting systemSetting = new SystemSetting(rs.getLong(1));
            systemSetting.setCode(rs.getString(2));
            systemSetting.setValue(rs.getString(3));
            return systemSetting;
        }, plant.getID());
    }
}
