/*
 * Copies a system setting's code and value between the business object and its REST resource in
 * both directions. The ID and null inputs are handled by GenericMapper.
 */
package obvatia.rest.mappers;

import obvatia.bl.applicationaccess.SystemSetting;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.SystemSettingResource;

import org.springframework.stereotype.Service;

@Service
public class SystemSettingMapper implements GenericMapper<SystemSettingResource, SystemSetting> {

    @Override
    public void updateResourceFromPO(SystemSettingResource resource, SystemSetting systemSetting) throws ServerArchipelException {
        resource.setCode(systemSetting.getCode());
        resource.setValue(systemSetting.getValue());
    }

    @Override
    public void updatePOFromResource(SystemSetting systemSetting, SystemSettingResource resource) throws ServerArchipelException {
        // Both fields are overwritten from the resource, nulls included.
        systemSetting.setCode(resource.getCode());
        systemSetting.setValue(resource.getValue());
    }
}
