/*
 * Guards handlers annotated with @CheckPackingNotePermissionToUpdate before they change a packing
 * note. It reads the note ID from a long handler argument bound as a path variable or request
 * parameter named packingNoteID. It refuses with ServerArchipelException when the ID is not
 * positive, when the note's status equals either status looked up for codes 30 and 40, or when
 * another workstation has the note in process. Any failure is logged at debug and rethrown, so the
 * handler runs only when all checks pass. At order 1 it runs outside the timestamp aspect, so a
 * refused note is never timestamp-checked.
 */
package obvatia.rest.controllers;

import obvatia.bl.HelperService;
import obvatia.bl.POCodeDescription;
import obvatia.bl.session.AppServerCache;
import obvatia.bl.session.ServerSessionMgr;
import obvatia.dal.applicationaccess.PDWorkstation;
import obvatia.dal.delivery.PDPackingNote;
import obvatia.exceptions.ServerArchipelException;
import obvatia.util.ABSResourceBundle;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.Locale;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@Aspect
@Component
@Order(1)
public class CheckPackingNotePermissionToUpdateAspect {

    protected final Logger logger = LogManager.getLogger();

    @Autowired
    private PDPackingNote pdPackingNote;
    @Autowired
    private PDWorkstation pdWorkstation;
    @Autowired
    private AppServerCache appServerCache;

    private static final String PACKING_NOTE_ID = "packingNoteID";

    @Around(value = "@annotation(CheckPackingNotePermissionToUpdate)")
    public Object checkPackingNotePermissionToUpdate(ProceedingJoinPoint joinPoint) throws Throwable {
        try {
            /*
             * Is the packing note valid?
             */

            ABSResourceBundle res = ABSResourceBundle.getBundle("ServerMessages_Res");

            long packingNoteID = getPackingNoteIdFromMethodRequestParam(joinPoint);
            // The lookup returns -1 when no argument matches, so a handler without one is refused
            // just like one passed 0 or a negative ID.
            if (packingNoteID <= 0) {
                throw new ServerArchipelException(res.getString("msgInvalidPN"));
            }

            /* Has packing note been processed or cancelled? */

            long packingNoteStatus = pdPackingNote.getPackingNoteStatus(packingNoteID);
            // Both status IDs are resolved on each call from the app server cache using the JVM
            // default locale, then compared by ID with the note's current status.
            long pnStatusCompletedID = appServerCache.getStatusID("PN", "30", Locale.getDefault());
            long pnStatusCanceledID = appServerCache.getStatusID("PN", "40", Locale.getDefault());

            if (packingNoteStatus == pnStatusCompletedID || packingNoteStatus == pnStatusCanceledID) {
                throw new ServerArchipelException(res.getString("msgPackingNoteProcessedCancelled"));
            }

            /* Is packing note being processed by another workstation?
             * If so, the error message names that workstation's code and description. */

            long inProcessAtWorkstationID = HelperService.getIDByCode("PACKINGNOTE", "PACKINGNOTE_ID",
                    "INPROCESSATWORKSTATION_ID", packingNoteID);
            // An ID of 0 or less counts as held by no workstation, and the current session's own
            // workstation may keep working on the note.
            if (inProcessAtWorkstationID > 0 && inProcessAtWorkstationID != ServerSessionMgr.getCurrentSession().getWorkstationID()) {
                POCodeDescription processingWorkstation = pdWorkstation.getWorkstationCodeAndDescription(inProcessAtWorkstationID);

                String errorMessage = res.getString("Error") + " " + res.getString("msgPackingDeliveryNote") + " " +
                        res.getString("msgIsProcessedByWorkstation") + " " + processingWorkstation.getCode() +
                        " " + processingWorkstation.getDescription();
                throw new ServerArchipelException(errorMessage);
            }
        } catch (Exception ex) {
            logger.debug("An exception has occurred while trying to check if the packing note is allowed to be updated! " + joinPoint + ": " + ex);
            throw ex;
        }
        return joinPoint.proceed();

    }

    public long getPackingNoteIdFromMethodRequestParam(ProceedingJoinPoint joinPoint) {
        final MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();
        final Method method = methodSignature.getMethod();
        final Parameter[] parameters = method.getParameters();

        int index = 0;
        for (Parameter parameter : parameters) {
            final String simpleTypeName = parameter.getAnnotatedType().getType().getTypeName();

            // Only primitive long parameters qualify, since getTypeName gives "long" for them and
            // "java.lang.Long" for the boxed type. The first declared annotation decides, and its
            // name attribute is compared with packingNoteID ignoring case; for example,
            // @PathVariable(name = "packingNoteID") long packingNoteID matches.
            if ("long".equals(simpleTypeName) && !parameter.isAnnotationPresent(RequestBody.class)) {
                if ((parameter.getDeclaredAnnotations()[0] instanceof PathVariable
                        && ((PathVariable) parameter.getDeclaredAnnotations()[0]).name().equalsIgnoreCase(PACKING_NOTE_ID)) ||
                        (parameter.getDeclaredAnnotations()[0] instanceof RequestParam
                                && ((RequestParam) parameter.getDeclaredAnnotations()[0]).name().equalsIgnoreCase(PACKING_NOTE_ID))) {
                    return (long) joinPoint.getArgs()[index];
                }
            }
            index++;
        }
        return -1;
    }
}
