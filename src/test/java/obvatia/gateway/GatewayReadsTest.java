/*
 * Reads gateway resources for customers, contact persons, addresses, delivery points and route
 * controls, plus one write that inactivates a customer. The tests check field selection, paging
 * and error codes in the JSON answers. Change feeds take sinceTimestamp and answer resourceList,
 * cursor and lastTimestamp; a cursor passed back with the timestamp fetches the next page.
 */
package obvatia.gateway;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.springframework.http.MediaType.APPLICATION_JSON;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.time.LocalDate;

import obvatia.RestTest;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.ResultActions;

class GatewayReadsTest extends RestTest {

    /**
     * Lower bound for the change feeds. The first page's lastTimestamp is expected to equal this
     * moment, so records stamped exactly then are included.
     */
    private static final String SINCE = "2090-01-01T00:00:00";

    @Test
    void customerByNumberWithFields() throws Exception {
        // With fields=containerInfo, the answer holds mainInfo and containerInfo but leaves
        // generalInfo out.
        mvc.perform(get("/gateway/customers/number:8800?fields=containerInfo")).andExpect(jsonPath("$.mainInfo.name").value("Hotel Acht"))
                .andExpect(jsonPath("$.containerInfo.ownedContainer").value("Y")).andExpect(jsonPath("$.generalInfo").doesNotExist());
        // Without a fields parameter, generalInfo is included.
        mvc.perform(get("/gateway/customers/number:8800")).andExpect(jsonPath("$.generalInfo.city").value("Gent"));
        // Customer number 0 answers 200 with an empty body, not 404.
        mvc.perform(get("/gateway/customers/number:0")).andExpect(status().isOk()).andExpect(content().string(""));
    }

    @Test
    void changedCustomersInTwoPages() throws Exception {
        // limit=1 gives one customer per page. Cursor 800 and the lastTimestamp returned here are
        // what the next request sends back.
        mvc.perform(get("/gateway/customers?limit=1&sinceTimestamp=" + SINCE))
                .andExpect(jsonPath("$.resourceList[*].mainInfo.customerNumber").value(contains(8800)))
                .andExpect(jsonPath("$.cursor").value(800)).andExpect(jsonPath("$.lastTimestamp").value("2090-01-01T00:00"));
        // The second page holds 8801, and cursor 0 is expected once the feed has no further page.
        mvc.perform(get("/gateway/customers?limit=1&cursor=800&sinceTimestamp=2090-01-01T00:00"))
                .andExpect(jsonPath("$.resourceList[*].mainInfo.customerNumber").value(contains(8801))).andExpect(jsonPath("$.cursor").value(0));
    }

    @Test
    void changedContactPersonsAndAddresses() throws Exception {
        mvc.perform(get("/gateway/customers/contactPersons?sinceTimestamp=" + SINCE)).andExpect(jsonPath("$.resourceList[*].email").value(contains("ann@example.com")));
        mvc.perform(get("/gateway/customers/addresses?sinceTimestamp=" + SINCE)).andExpect(jsonPath("$.resourceList[*].visitAddress.city").value(contains("Gent")));
    }

    @Test
    void deliveryPointsOfCustomerAndOfAll() throws Exception {
        // A customer's delivery points are not a change feed, so no sinceTimestamp is sent.
        mvc.perform(get("/gateway/customers/number:8801/deliveryPoints")).andExpect(jsonPath("$.resourceList[*].code").value(contains("DP81")));
        // The unfiltered feed must list DP80 then DP81, in that order.
        mvc.perform(get("/gateway/deliveryPoints?sinceTimestamp=" + SINCE)).andExpect(jsonPath("$.resourceList[*].code").value(contains("DP80", "DP81")));
    }

    /**
     * Sends a PATCH with the session header and a raw JSON body, which each call in the test
     * supplies.
     */
    private ResultActions inactivate(String body) throws Exception {
        return mvc.perform(patch("/gateway/customers/inactivateCustomer").header("X-Abs-Session", SESSION).contentType(APPLICATION_JSON).content(body));
    }

    @Test
    void inactivateCustomerOrRefuse() throws Exception {
        inactivate("{\"customerNumber\":8802}").andExpect(status().isOk());
        // The inactivation date is compared with today in the JVM's zone, so it must be set on the
        // day of the call.
        mvc.perform(get("/gateway/customers/number:8802")).andExpect(jsonPath("$.mainInfo.active").value(false))
                .andExpect(jsonPath("$.mainInfo.inactivationDate").value(LocalDate.now().toString()));
        // An unknown number answers 404 with CU002, and a body without a number answers 400 with
        // CU001.
        inactivate("{\"customerNumber\":99999999}").andExpect(status().isNotFound()).andExpect(jsonPath("$.errorCode").value("CU002"));
        inactivate("{}").andExpect(status().isBadRequest()).andExpect(jsonPath("$.errorCode").value("CU001"));
    }

    @Test
    void routeControlsWithStopsAndDeliveryPoints() throws Exception {
        // The date range covers 6 and 7 May, but only a route driving on the 6th is expected.
        mvc.perform(get("/gateway/routeControls?fromDrivingDate=2030-05-06&toDrivingDate=2030-05-07&plantCode=P8"))
                .andExpect(jsonPath("$.resourceList[*].drivingDate").value(contains("2030-05-06")));
        // A route is identified by driving date, plant and route number. Both the stops and the
        // delivery point queries reuse the same parameters.
        String route = "?drivingDate=2030-05-06&plantCode=P8&routeNumber=88";
        mvc.perform(get("/gateway/routeControls/stops" + route)).andExpect(jsonPath("$.resourceList[*].deliveryPointCode").value(contains("DP81")));
        mvc.perform(get("/gateway/routeControls/deliveryPoints" + route)).andExpect(jsonPath("$.resourceList[*].code").value(contains("DP81")));
    }

    @Test
    void gatewayWorkstationAndUsers() throws Exception {
        mvc.perform(get("/gatewayWorkstation?workstationCode=WS1")).andExpect(jsonPath("$.businessUnitID").value(1));
        // hasItem accepts other users in the list as long as gateway8 is among them.
        mvc.perform(get("/gatewayUsers")).andExpect(jsonPath("$[*].userName").value(hasItem("gateway8")));
    }
}
