/*
 * Serves workstations. It lists them per business unit, looks one up by code or by ID, and creates
 * new ones. A lookup by code also reports whether multi-read UHF readers are attached, but only
 * when SystemSettingsAndModulesMgr reports the UHFREADER module. Creation persists through
 * PDWorkstation and then fills the generated ID and the workstation's plant department into the
 * returned resource.
 */
package obvatia.rest.controllers;

import obvatia.bl.ABSModules;
import obvatia.bl.applicationaccess.Workstation;
import obvatia.dal.AbsTransactional;
import obvatia.dal.applicationaccess.PDWorkstation;
import obvatia.dal.uhf.PDWorkstationUHFReader;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.PlantDepartmentResource;
import obvatia.rest.entities.WorkstationResource;
import obvatia.rest.mappers.WorkstationMapper;
import obvatia.server.SystemSettingsAndModulesMgr;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/workstations")
@AbsTransactional
public class WorkstationController implements GenericController {

    @Autowired
    private PDWorkstation pdWorkstation;
    @Autowired
    private PDWorkstationUHFReader pdWorkstationUHFReader;
    @Autowired
    private WorkstationMapper workstationMapper;
    @Autowired
    private SystemSettingsAndModulesMgr systemSettingsAndModulesMgr;

    @GetMapping
    public List<WorkstationResource> getWorkstationsForBusinessUnit(@RequestParam long businessUnitID) throws ServerArchipelException {
        return workstationMapper.getResourcesFromPersistentObjects(pdWorkstation.getWorkstationsPerBusinessUnit(businessUnitID));
    }

    @GetMapping(value = "/code:{workstationCode}")
    public WorkstationResource getWorkstationByCode(@PathVariable String workstationCode) throws ServerArchipelException {
        WorkstationResource workstation = workstationMapper.getResourceFromPO(pdWorkstation.getWorkstationForResource(workstationCode));
        // Without the UHFREADER module no reader query runs, and the flag stays as the mapper left
        // it. The check uses the resource's ID, so it runs after mapping.
        if (systemSettingsAndModulesMgr.hasModule(ABSModules.UHFREADER)) {
            workstation.setMultiReadUHFDeviceAttached(pdWorkstationUHFReader.areMultiReadUHFReadersAttachedToWorkstation(workstation.getId()));
        }
        return workstation;
    }

    @PostMapping
    @AbsTransactional(doCommit = true)
    public WorkstationResource createWorkstation(@RequestBody WorkstationResource workstationResource) throws ServerArchipelException {
        // The response is the request body itself. It is updated with the ID returned by create
        // and given a new plant department resource that carries only an ID.
        long id = pdWorkstation.create(workstationMapper.getPOFromResource(workstationResource));
        workstationResource.setId(id);

        PlantDepartmentResource plantDepartment = new PlantDepartmentResource();
        // The plant department can only be looked up after create, because it is resolved from the
        // newly returned workstation ID.
        plantDepartment.setId(pdWorkstation.getPlantDepartmentIdForWorkstation(id));
        workstationResource.setPlantDepartment(plantDepartment);


        return workstationResource;
    }

    @GetMapping(value = {"/{workstationID}"})
    public WorkstationResource getWorkstationByID(@PathVariable int workstationID, @RequestParam(defaultValue = "false") boolean loadWorkstationDetails) throws ServerArchipelException {
        // A fresh Workstation is built from the path ID and filled in place by loadInfo, then by
        // loadDetails only when loadWorkstationDetails is true (default false), before mapping.
        // The ID binds as an int, so values outside int range fail binding.
        Workstation workstation = new Workstation(workstationID);
        pdWorkstation.loadInfo(workstation);
        if (loadWorkstationDetails) {
            pdWorkstation.loadDetails(workstation);
        }
        return workstationMapper.getResourceFromPO(workstation);
    }
}
