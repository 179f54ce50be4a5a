package obvatia.rest.mappers;

import obvatia.bl.customer.CustomerDeliveryScheme;
import obvatia.bl.customer.Day;
import obvatia.bl.customer.DeliveryScheme;
import obvatia.dto.customer.DeliverySchemeProceduresUtil;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.CustomerDeliverySchemeResource;
import obvatia.server.DatabaseSettingsCache;
import obvatia.util.ABSDateUtils;

import java.time.Year;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * This class maps the CustomerDeliveryScheme PO to CustomerDeliverySchemeResource and vice versa.
 * The resource also gets the calendar weeks of the current year on which the customer has deliveries.
 */

@Service
public class CustomerDeliverySchemeMapper implements GenericMapper<CustomerDeliverySchemeResource, CustomerDeliveryScheme> {

	/**
	 * Week 54 is appended as a fixed marker when a delivery spills into next year's week 1. It is
	 * not used as a count.
	 */
	public static final int NUMBER_OF_MONTHS_IN_YEAR = 12;
	public static final int NUMBER_OF_WEEKS_IN_YEAR = 54;

	@Autowired
	private DatabaseSettingsCache databaseSettingsCache;
	@Autowired
	private DeliverySchemeMapper deliverySchemeMapper;

	@Override
	public void updateResourceFromPO(CustomerDeliverySchemeResource customerDeliverySchemeResource, CustomerDeliveryScheme customerDeliveryScheme) throws ServerArchipelException {
		customerDeliverySchemeResource.setDeliveryScheme(deliverySchemeMapper.getResourceFromPO(customerDeliveryScheme));
		customerDeliverySchemeResource.setCustomerID(customerDeliveryScheme.getCustomerID());
		customerDeliverySchemeResource.setActive(customerDeliveryScheme.isActive());
		// getDay() must not be null, or this throws NullPointerException.
		customerDeliverySchemeResource.setDay(customerDeliveryScheme.getDay().getDayNumber());
		customerDeliverySchemeResource.setDeliveryWeeks(getDeliveryWeeksForCustomerDeliveryScheme(customerDeliveryScheme));
		customerDeliverySchemeResource.setSystemUserID(customerDeliveryScheme.getSystemUserID());
		customerDeliverySchemeResource.setTimestamp(customerDeliveryScheme.getTimestamp());
	}

	@Override
	public void updatePOFromResource(CustomerDeliveryScheme customerDeliveryScheme, CustomerDeliverySchemeResource customerDeliverySchemeResource) throws ServerArchipelException {
		// Map the delivery scheme part first and copy its properties onto the customer delivery scheme.
		DeliveryScheme deliveryScheme = deliverySchemeMapper.getPOFromResource(customerDeliverySchemeResource.getDeliveryScheme());
		// Spring's copyProperties copies every matching property, nulls included. It must run
		// before the setters below, so that customer ID, active flag, day, user and timestamp
		// overwrite any values it copied.
		BeanUtils.copyProperties(deliveryScheme, customerDeliveryScheme);

		customerDeliveryScheme.setCustomerID(customerDeliverySchemeResource.getCustomerID());
		customerDeliveryScheme.setActive(customerDeliverySchemeResource.isActive());
		Day day = new Day();
		day.setDayNumber(customerDeliverySchemeResource.getDay());
		customerDeliveryScheme.setDay(day);
		customerDeliveryScheme.setSystemUserID(customerDeliverySchemeResource.getSystemUserID());
		customerDeliveryScheme.setTimestamp(customerDeliverySchemeResource.getTimestamp());

	}

	/**
	 * @return the weeks during the current year on which an automatic order will be generated for this customer
	 *
	 * For explanation on calculation: see {@link DeliverySchemeProceduresUtil#getDeliveryWeeksForYear}
	 */
	private List<Integer> getDeliveryWeeksForCustomerDeliveryScheme(CustomerDeliveryScheme cds) {
		int referenceWeek = databaseSettingsCache.getReferenceWeek();
		int referenceYear = databaseSettingsCache.getReferenceYear();
		// The current year comes from the system clock, so the same scheme can yield different
		// weeks after New Year.
		int year = Year.now().getValue();
		ArrayList<Integer> deliveryweeks = DeliverySchemeProceduresUtil.getDeliveryWeeksForYear(referenceWeek, referenceYear, year, cds.getFrequency(), cds.getOffsetWeek());

		// Add week 0 when the first delivery week minus the frequency falls at the start of the year.
		int size = deliveryweeks.size();
		if (deliveryweeks.get(0) - cds.getFrequency() == 0
				&& (ABSDateUtils.getMonthNumberOfWeek(ABSDateUtils.getDateFromYearMonthDay(year, 0, 1)) == NUMBER_OF_MONTHS_IN_YEAR
				|| ABSDateUtils.getMonthNumberOfWeek(ABSDateUtils.getDateFromYearMonthDay(ABSDateUtils.getYearNumber(null), 0, 1)) == 1)) {
			// This is appended at the end, so the list is no longer in ascending order. Example:
			// frequency 2 with first week 2 gives 2 - 2 = 0.
			deliveryweeks.add(0);
		}
		// The last delivery week plus the frequency can be one past the number of weeks in this year.
		// If the first week of next year lies in December or January, add NUMBER_OF_WEEKS_IN_YEAR.
		if (deliveryweeks.get(size - 1) + cds.getFrequency() == ABSDateUtils.getWeeksInYear(year) + 1
				&& (ABSDateUtils.getMonthNumber(ABSDateUtils.getDateFromYearWeekDay(year + 1, 1, 1)) == NUMBER_OF_MONTHS_IN_YEAR
				|| ABSDateUtils.getMonthNumber(ABSDateUtils.getDateFromYearWeekDay(year + 1, 1, 1)) == 1)) {
			deliveryweeks.add(NUMBER_OF_WEEKS_IN_YEAR);
		}
		return deliveryweeks;
	}

}
