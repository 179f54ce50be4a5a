/*
 * Covers the gateway cost center, department and distribution point resources of a customer. Reads
 * target customer 9900, while writes go through send to customer 9901. Each add-then-update test
 * needs its POST to run before its PATCH, since the PATCH addresses the record the POST created.
 * The refusals are expected to come back as HTTP errors with a JSON errorCode.
 */
package obvatia.gateway;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import obvatia.RestTest;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

class GatewayWritesTest extends RestTest {

    /**
     * Writes go to customer 9901, so that the reads of customer 9900 see only its test rows.
     */
    private ResultActions send(MockHttpServletRequestBuilder request, String json) throws Exception {
        // Callers pass members without braces, and the helper wraps them after the customer
        // number. For example, "\"x\": 1" becomes {"customerNumber": 9901, "x": 1}. The comma is
        // always written, so the fragment must not be empty.
        return mvc.perform(request.header("X-Abs-Session", SESSION).contentType(MediaType.APPLICATION_JSON)
                .content("{\"customerNumber\": 9901, " + json + "}"));
    }

    @Test
    void costCentersByCodeAndFields() throws Exception {
        // A single page is expected, with cursor 0. fields=contactInfo adds contact data and
        // leaves generalInfo out.
        mvc.perform(get("/gateway/costCenters?customerNumber=9900&costCenterCode=CC9&fields=contactInfo"))
                .andExpect(jsonPath("$.cursor").value(0))
                .andExpect(jsonPath("$.resourceList[0].mainInfo.description").value("Laundry"))
                .andExpect(jsonPath("$.resourceList[0].contactInfo.phone").value("99"))
                .andExpect(jsonPath("$.resourceList[0].generalInfo").doesNotExist());
    }

    @Test
    void addThenUpdateCostCenter() throws Exception {
        // Only code and description are given, and the new cost center is expected to be active.
        send(post("/gateway/costCenters/costCenter"), "\"costCenterCode\": \"CCN\", \"description\": \"New\"")
                .andExpect(jsonPath("$.generalInfo.active").value(true));
        // The patch carries only the phone, yet the description set by the add must survive.
        // Fields left out of a patch are thus expected to stay unchanged.
        send(patch("/gateway/costCenters/costCenter"), "\"costCenterCode\": \"CCN\", \"phone\": \"5\"")
                .andExpect(jsonPath("$.mainInfo.description").value("New"))
                .andExpect(jsonPath("$.contactInfo.phone").value("5"));
    }

    @Test
    void activeDepartmentsWithDeliveryDays() throws Exception {
        // Only one department is active, and its delivery days must be exactly 1 then 3. contains
        // is written fully qualified because it is not imported here.
        mvc.perform(get("/gateway/departments?customerNumber=9900&showOnlyActive=true"))
                .andExpect(jsonPath("$.resourceList.length()").value(1))
                .andExpect(jsonPath("$.resourceList[0].mainInfo.departmentNumber").value(1))
                .andExpect(jsonPath("$.resourceList[0].deliveryDaysInfo.deliveryDays").value(org.hamcrest.Matchers.contains(1, 3)));
    }

    @Test
    void addThenUpdateDepartment() throws Exception {
        // Department 3 of customer 9901 is created here and then deactivated by the patch below.
        send(post("/gateway/departments/department"), "\"departmentNumber\": 3, \"description\": \"Spa\"")
                .andExpect(jsonPath("$.mainInfo.description").value("Spa"));
        send(patch("/gateway/departments/department"), "\"departmentNumber\": 3, \"active\": false")
                .andExpect(jsonPath("$.generalInfo.active").value(false));
    }

    @Test
    void activeDistributionPointsOfDepartment() throws Exception {
        // Of the department's distribution points, only number 10 may be active.
        mvc.perform(get("/gateway/distributionPoints?customerNumber=9900&departmentNumber=1&showOnlyActive=true"))
                .andExpect(jsonPath("$.resourceList.length()").value(1))
                .andExpect(jsonPath("$.resourceList[0].distributionPointNumber").value(10));
    }

    @Test
    void addThenUpdateDistributionPoint() throws Exception {
        // The new point 12 is expected to start active. The patch then finds it by department and
        // point number and replaces its description.
        send(post("/gateway/distributionPoints/distributionPoint"), "\"departmentNumber\": 1, \"distributionPointNumber\": 12, \"description\": \"Hall\"")
                .andExpect(jsonPath("$.active").value(true));
        send(patch("/gateway/distributionPoints/distributionPoint"), "\"departmentNumber\": 1, \"distributionPointNumber\": 12, \"description\": \"Lobby\"")
                .andExpect(jsonPath("$.description").value("Lobby"));
    }

    @Test
    void refusals() throws Exception {
        // A cost center without a description answers 400 with GE002.
        send(post("/gateway/costCenters/costCenter"), "\"costCenterCode\": \"CCX\"")
                .andExpect(status().isBadRequest()).andExpect(jsonPath("$.errorCode").value("GE002"));
        // An unknown customer number answers 404 with CU002.
        mvc.perform(get("/gateway/costCenters?customerNumber=9999"))
                .andExpect(status().isNotFound()).andExpect(jsonPath("$.errorCode").value("CU002"));
        // Department 1 already exists for customer 9901, so adding it again answers 409 with
        // DE001.
        send(post("/gateway/departments/department"), "\"departmentNumber\": 1, \"description\": \"Twice\"")
                .andExpect(status().isConflict()).andExpect(jsonPath("$.errorCode").value("DE001"));
        // Patching a missing department answers 404 with DE002.
        send(patch("/gateway/departments/department"), "\"departmentNumber\": 99")
                .andExpect(status().isNotFound()).andExpect(jsonPath("$.errorCode").value("DE002"));
    }

    @Test
    void unexpectedFailureIsGE001() throws Exception {
        // A code of 30 X characters, even with a description, is expected to end in HTTP 500 with
        // GE001 rather than a validation code.
        send(post("/gateway/costCenters/costCenter"), "\"costCenterCode\": \"" + "X".repeat(30) + "\", \"description\": \"Long\"")
                .andExpect(status().isInternalServerError()).andExpect(jsonPath("$.errorCode").value("GE001"));
    }
}
