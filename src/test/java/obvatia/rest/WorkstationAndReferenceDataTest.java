/*
 * Tests workstation and reference-data endpoints (business units, system settings, languages,
 * unique-ID configurations, UHF tag filters, container types, images) through MockMvc. Only some
 * requests carry SESSION_HEADER: the ones that write and the container-type lookups that depend on
 * the session's language. Writes are also checked straight in the database with JdbcTemplate, so
 * each test sees what was actually stored, not only the JSON that came back. The data uses ID 300
 * for rows that exist and 399 for IDs that have none.
 */
package obvatia.rest;

import static obvatia.bl.session.ServerSessionMgr.SESSION_HEADER;
import static org.hamcrest.Matchers.greaterThanOrEqualTo;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.http.MediaType.APPLICATION_JSON;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.sql.Timestamp;

import obvatia.RestTest;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class WorkstationAndReferenceDataTest extends RestTest {

    /**
     * Reads tables directly, so the database rows are checked apart from the REST responses.
     */
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void workstationsOfBusinessUnitAndByCodeWithoutUHFModule() throws Exception {
        // The list is filtered by business unit; the single workstation is fetched with the
        // "code:" path prefix instead of a numeric ID.
        mvc.perform(get("/workstations?businessUnitID=300")).andExpect(jsonPath("$[0].code").value("WS300"));
        // a multi-read reader is attached, but the UHFREADER module is not installed
        mvc.perform(get("/workstations/code:WS300")).andExpect(jsonPath("$.id").value(300))
                .andExpect(jsonPath("$.multiReadUHFDeviceAttached").value(false));
    }

    @Test
    void createCommitsAndNeedsSession() throws Exception {
        String body = "{\"code\":\"WS3NEW\",\"businessUnit\":{\"id\":1},\"plantDepartment\":{\"id\":7}}";
        // Without the session header the create is refused with 401 Unauthorized before anything
        // is stored.
        mvc.perform(post("/workstations").contentType(APPLICATION_JSON).content(body)).andExpect(status().isUnauthorized());
        // With a session, the new workstation gets an ID of 10000 or more, and the plant
        // department sent in the body is kept in the response.
        mvc.perform(post("/workstations").header(SESSION_HEADER, SESSION).contentType(APPLICATION_JSON).content(body))
                .andExpect(jsonPath("$.id", greaterThanOrEqualTo(10000))).andExpect(jsonPath("$.plantDepartment.id").value(7));
        // Exactly one row with this code and system user 2 must exist, which shows the server
        // committed the insert and stamped the session's user on it.
        assertEquals(1, jdbc.queryForObject("select count(*) from WORKSTATION where CODE = 'WS3NEW' and SYSTEMUSER_ID = 2", Integer.class));
    }

    @Test
    void loadByIDWithDetailsOnlyWhenAsked() throws Exception {
        // Without the details flag, the related plant department comes back with its ID, while the
        // business unit has no description loaded.
        mvc.perform(get("/workstations/300")).andExpect(jsonPath("$.plantDepartment.id").value(310))
                .andExpect(jsonPath("$.businessUnit.description").doesNotExist());
        // With loadWorkstationDetails=true, the business unit's description is filled in.
        mvc.perform(get("/workstations/300?loadWorkstationDetails=true")).andExpect(jsonPath("$.businessUnit.description").value("BU 300"));
        // A missing workstation is reported as 409 Conflict with this exact text, not as 404.
        mvc.perform(get("/workstations/399")).andExpect(status().isConflict()).andExpect(content().string("The record was not found."));
    }

    @Test
    void businessUnitsOfUserGroupAndOne() throws Exception {
        mvc.perform(get("/businessUnits?userGroupID=300")).andExpect(jsonPath("$[0].id").value(300));
        mvc.perform(get("/businessUnits/300")).andExpect(jsonPath("$.plantID").value(300));
    }

    @Test
    void systemSettingsOfPlantOrNone() throws Exception {
        // An unknown business unit gives an empty array, not an error status.
        mvc.perform(get("/systemSettings?businessUnitID=300")).andExpect(jsonPath("$[0].code").value("S300"));
        mvc.perform(get("/systemSettings?businessUnitID=399")).andExpect(content().json("[]"));
    }

    @Test
    void languagesAllOrForSystemUsers() throws Exception {
        mvc.perform(get("/languages?onlyUsedForSystemUser=false")).andExpect(jsonPath("$[*].code", hasItem("NL")));
        // With onlyUsedForSystemUser=true, the list narrows to languages in use by system users,
        // so NL drops out.
        mvc.perform(get("/languages?onlyUsedForSystemUser=true")).andExpect(jsonPath("$[*].code", hasItem("EN")))
                .andExpect(jsonPath("$[*].code", not(hasItem("NL"))));
    }

    @Test
    void uniqueIdConfigurationsOfBusinessUnitOrWithout() throws Exception {
        // With a business unit, only its configurations (prefix A) come back; without one, only
        // those without a business unit (prefix B); the two sets never mix.
        mvc.perform(get("/uniqueIdConfigurations?packageType=3&businessUnitID=300"))
                .andExpect(jsonPath("$[*].prefix", hasItem("A"))).andExpect(jsonPath("$[*].prefix", not(hasItem("B"))));
        mvc.perform(get("/uniqueIdConfigurations?packageType=3"))
                .andExpect(jsonPath("$[*].prefix", hasItem("B"))).andExpect(jsonPath("$[*].prefix", not(hasItem("A"))));
    }

    @Test
    void uhfTagFiltersAllOrForContainers() throws Exception {
        mvc.perform(get("/uhfTagFilters")).andExpect(jsonPath("$[*].tagFilter", hasItem("G1")));
        // forContainers=true narrows the filters to container ones, so the general filter G1 is
        // left out.
        mvc.perform(get("/uhfTagFilters?forContainers=true")).andExpect(jsonPath("$[*].tagFilter", hasItem("C1")))
                .andExpect(jsonPath("$[*].tagFilter", not(hasItem("G1"))));
    }

    @Test
    void containerTypesInSessionLanguage() throws Exception {
        // The description "Cart" is expected in the language of the session, and onlyActive=true
        // leaves out container type CT301, which the unfiltered call below includes.
        mvc.perform(get("/containerTypes?onlyActive=true").header(SESSION_HEADER, SESSION))
                .andExpect(jsonPath("$[?(@.id == 300)].description").value("Cart")).andExpect(jsonPath("$[*].code", not(hasItem("CT301"))));
        mvc.perform(get("/containerTypes").header(SESSION_HEADER, SESSION)).andExpect(jsonPath("$[*].code", hasItem("CT301")));
    }

    @Test
    void customerContainerTypesAndCompressedImage() throws Exception {
        mvc.perform(get("/customerContainerTypes?customerID=300")).andExpect(jsonPath("$[0].containerTypeID").value(300));
        // The image bytes arrive as an encoded string in the JSON and are compared in that form.
        mvc.perform(get("/compressedImages/300")).andExpect(jsonPath("$.image").value("AQID"));
    }

    @Test
    void enableProductSelectionCommitsOnce() throws Exception {
        // The first call must leave image purpose 1 marked in use; otherwise queryForObject below
        // finds no row and throws.
        mvc.perform(post("/imagePurposes/enableProductSelection").header(SESSION_HEADER, SESSION)).andExpect(status().isOk());
        String sql = "select TIMESTAMP from IMAGEPURPOSE where IMAGEPURPOSE_ID = 1 and INUSE = 'Y'";
        Timestamp enabled = jdbc.queryForObject(sql, Timestamp.class);
        // A second call must not rewrite the row, so the timestamp read after it equals the one
        // from the first call.
        mvc.perform(post("/imagePurposes/enableProductSelection").header(SESSION_HEADER, SESSION)).andExpect(status().isOk());
        assertEquals(enabled, jdbc.queryForObject(sql, Timestamp.class));
    }
}
