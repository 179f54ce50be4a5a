/*
 * Returns the system settings of the plant that a business unit belongs to. It resolves the plant
 * through RestAppServerCache, loads that plant's settings with PDSystemSetting and converts them
 * with SystemSettingMapper.
 */
package obvatia.rest.controllers;

import obvatia.bl.plant.Plant;
import obvatia.bl.session.RestAppServerCache;
import obvatia.dal.AbsTransactional;
import obvatia.dal.applicationaccess.PDSystemSetting;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.SystemSettingResource;
import obvatia.rest.mappers.SystemSettingMapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/systemSettings")
@AbsTransactional
public class SystemSettingsController implements GenericController {

    @Autowired
    private RestAppServerCache restAppServerCache;
    @Autowired
    private PDSystemSetting pdSystemSetting;
    @Autowired
    private SystemSettingMapper systemSettingMapper;

    @GetMapping
    public List<SystemSettingResource> getSystemSettingsPerPlant(@RequestParam long businessUnitID) throws ServerArchipelException {
        // The plant is resolved from the cache rather than being passed by the caller. A business
        // unit the cache cannot match to a plant yields null here.
        Plant plant = restAppServerCache.getPlantForBusinessUnit(businessUnitID);
        if (plant != null) {
            return systemSettingMapper.getResourcesFromPersistentObjects(pdSystemSetting.getSystemSettingListForPlant(plant));
        }
        // An unknown business unit, or one without a plant, produces an empty list instead of an
        // error status, so callers cannot tell that case apart from a plant with no settings.
        return new ArrayList<>();
    }
}
