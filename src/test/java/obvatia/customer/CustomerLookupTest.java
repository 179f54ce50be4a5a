/*
 * Exercises the customer lookup endpoints through the inherited MockMvc instance. Each test sends
 * GET requests and compares JSON fields of the answer against fixed records with IDs around 400.
 * One test calls the delivery-week calculation of DeliverySchemeProceduresUtil directly rather
 * than over HTTP. The tests keep no state of their own, so each can run alone.
 */
package obvatia.customer;

import static org.hamcrest.Matchers.contains;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.sql.Date;
import java.util.stream.IntStream;

import obvatia.RestTest;
import obvatia.dto.customer.DeliverySchemeProceduresUtil;

import org.junit.jupiter.api.Test;

class CustomerLookupTest extends RestTest {

    @Test
    void smartSearchPagesCaseInsensitiveMatches() throws Exception {
        // The contains matcher demands that the whole array equal [40003]. So the requested page,
        // of fetchSize 2 and pageNumber 1, must carry that one number and nothing else for the
        // lowercase search value.
        mvc.perform(get("/customers/smartSearch?attributes=number,shortName&searchValue=qxz&fetchSize=2&pageNumber=1"))
                .andExpect(jsonPath("$[*].number").value(contains(40003)));
    }

    @Test
    void defaultListTagsRecentAndRouteCustomers() throws Exception {
        // The expected order traces how the list is assembled. First comes recent customer 401
        // with origin 1, then route customer 400 with origin 2, then the default list with both
        // customers again with origin 0. Duplicates across the sources are expected to stay in the
        // answer.
        mvc.perform(get("/customers/default?filterOnDefaultBusinessUnit=true&defaultBusinessUnitID=400&filterOnActiveFlag=true"
                + "&includeRecentCustomers=true&recentCustomerID1=401&includeRecentRoute=true&recentRouteID=400"))
                .andExpect(jsonPath("$[*].id").value(contains(401, 400, 400, 401)))
                .andExpect(jsonPath("$[*].origin").value(contains(1, 2, 0, 0)))
                .andExpect(jsonPath("$[1].city").value("Zwolle"))
                .andExpect(jsonPath("$[1].debtorID").value(400))
                .andExpect(jsonPath("$[1].masterAccountID").value(-1));
    }

    @Test
    void departmentsAndDistributionPoints() throws Exception {
        // contains checks order as well as content, so Kitchen must come before Rooms.
        mvc.perform(get("/departments?customerID=400"))
                .andExpect(jsonPath("$[*].departmentDescription").value(contains("Kitchen", "Rooms")));
        // The delivery point arrives as a nested object of the distribution point, hence the
        // deliveryPoint.code path.
        mvc.perform(get("/distributionPoints?departmentID=400"))
                .andExpect(jsonPath("$[0].distributionPointNumber").value(10))
                .andExpect(jsonPath("$[0].deliveryPoint.code").value("DP400"));
    }

    @Test
    void deliverySchemesWithWeekMarkers() throws Exception {
        // In JSONPath, index -1 is the last element of deliveryWeeks and -2 the one before it. The
        // array is expected to start with 1 and end with 0 followed by 54.
        mvc.perform(get("/customerDeliverySchemes?customerID=401"))
                .andExpect(jsonPath("$[0].deliveryScheme.deliverySchemeCode").value("W1"))
                .andExpect(jsonPath("$[0].day").value(5))
                .andExpect(jsonPath("$[0].active").value(true))
                .andExpect(jsonPath("$[0].deliveryWeeks[0]").value(1))
                .andExpect(jsonPath("$[0].deliveryWeeks[-2]").value(0))
                .andExpect(jsonPath("$[0].deliveryWeeks[-1]").value(54));
    }

    @Test
    void deliveryWeeksCountFromReferenceWeek() {
        // 2023 week 10 to 2024 week w is 42 + w weeks; (42 + w) mod 4 = 1 for w = 3, 7, ..., 51
        assertEquals(IntStream.iterate(3, w -> w <= 51, w -> w + 4).boxed().toList(),
                DeliverySchemeProceduresUtil.getDeliveryWeeksForYear(10, 2023, 2024, 4, 1));
    }

    @Test
    void nextDeliveryDateSkipsOffWeek() throws Exception {
        // Mondays every second week from 2024 week 1: from Wednesday 3 January the next is the 15th
        mvc.perform(get("/customerDeliverySchemes/nextDeliveryDate?customerID=400&departmentID=400&distributionPointID=400"
                + "&deliveryDate=" + Date.valueOf("2024-01-03").getTime()))
                .andExpect(jsonPath("$.plannedOutDate").value(Date.valueOf("2024-01-15").getTime()))
                .andExpect(jsonPath("$.plannedOutStopID").value(400))
                .andExpect(jsonPath("$.plannedOutRouteStopNumber").value(3))
                .andExpect(jsonPath("$.plannedOutRouteControlID").value(400))
                .andExpect(jsonPath("$.regularDeliveryDay").value(false));
    }

    @Test
    void weighingCategories() throws Exception {
        // Only WC1 may be returned for these filters, since contains checks the complete list.
        mvc.perform(get("/weighingCategories?customerID=400&selectClean=true&invoiceBusinessUnitID=1&processBusinessUnitID=1"))
                .andExpect(jsonPath("$[*].code").value(contains("WC1")));
        // The packingNoteID:400 path form returns a single object, not an array, so the paths
        // start at $ directly.
        mvc.perform(get("/weighingCategories/packingNoteID:400")).andExpect(jsonPath("$.code").value("WC2")).andExpect(jsonPath("$.systemUserID").value(1));
    }

    @Test
    void userInstructions() throws Exception {
        // Each instruction list must hold exactly the one listed text.
        mvc.perform(get("/userInstructions?customerID=400&dialogCode=DLG4"))
                .andExpect(jsonPath("$.customerInstructions").value(contains("Count twice")))
                .andExpect(jsonPath("$.generalInstructions").value(contains("Wear gloves")));
    }

    @Test
    void productionCustomerValidationInfo() throws Exception {
        // Production number 4004 is expected to map to internal customer number 77.
        mvc.perform(get("/productionCustomerValidationInfo/productionCustomerNumber:4004"))
                .andExpect(jsonPath("$.internalCustomerNumber").value(77))
                .andExpect(jsonPath("$.departmentDescription").value("Kitchen"))
                .andExpect(jsonPath("$.customerActive").value(true));
        // An unknown production number answers 409 Conflict rather than an empty result.
        mvc.perform(get("/productionCustomerValidationInfo/productionCustomerNumber:4999"))
                .andExpect(status().isConflict());
    }
}
