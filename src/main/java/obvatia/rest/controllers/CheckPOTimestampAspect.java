/*
 * Guards handlers annotated with @CheckPOTimestamp against overwriting a record that changed since
 * the client read it. The advice takes the first @RequestBody argument of PersistentResource type
 * and derives the persistent object class from the resource's generic superclass. It then compares
 * the stored timestamp from PersistenceDelegate with the one the client sent. A mismatch raises
 * RecordChangedException naming the user who last changed the record. With no such argument, or on
 * any other failure of the check, the handler runs as usual. At order 2 this runs inside the
 * packing note permission aspect.
 */
package obvatia.rest.controllers;

import obvatia.bl.POUpdateInfo;
import obvatia.bl.PersistentObject;
import obvatia.bl.session.RestAppServerCache;
import obvatia.dal.PersistenceDelegate;
import obvatia.exceptions.RecordChangedException;
import obvatia.rest.entities.PersistentResource;
import obvatia.util.ABSResourceBundle;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.lang.reflect.ParameterizedType;
import java.text.MessageFormat;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestBody;

@Aspect
@Component
@Order(2)
public class CheckPOTimestampAspect {

    @Autowired
    private RestAppServerCache restAppServerCache;
    protected final Logger logger = LogManager.getLogger();

    @Around(value = "@annotation(CheckPOTimestamp)")
    public Object checkTimestamp(ProceedingJoinPoint joinPoint) throws Throwable {
        try {
            final PersistentResource<PersistentObject> persistentResource = getPersistentResourceArgumentDecoratedWithRequestBody(joinPoint);
            if (persistentResource == null) {
                logger.debug("Could not find any argument of type PersistentResource decorated with the @RequestBody annotation in method " + joinPoint.getSignature());
                return joinPoint.proceed();
            }
            // Reads the first type argument of the resource class's direct generic superclass. For
            // example, a resource declared as extending a base typed with Container gives
            // Container, and "Container" is passed with the resource ID to getPOUpdateInfo. If
            // that superclass is not parameterized, the cast fails and the general catch lets the
            // call proceed unchecked.
            final Class<PersistentObject> persistentObjectClass = ((Class) ((ParameterizedType) persistentResource.getClass().getGenericSuperclass()).getActualTypeArguments()[0]);

            final POUpdateInfo poUpdateInfo = PersistenceDelegate.getPOUpdateInfo(persistentObjectClass.getSimpleName(), persistentResource.getId());
            if (!poUpdateInfo.getTimestamp().equals(persistentResource.getTimestamp())) {
                ABSResourceBundle res = ABSResourceBundle.getBundle("ServerMessages_Res");
                throw new RecordChangedException(poUpdateInfo, MessageFormat.format(res.getString("msgRecordChanged"),
                        restAppServerCache.getSysUserProfile(poUpdateInfo.getSystemUserID()).getName(), poUpdateInfo.getTimestamp()));
            }
        } catch (RecordChangedException rce) {
            // Rethrown on its own so the broader catch below cannot swallow the conflict.
            throw rce;
        } catch (Exception ex) {
            logger.debug("An exception has occurred while trying to check the timestamp of " + joinPoint + ": " + ex);
        }
        return joinPoint.proceed();
    }

    public PersistentResource<PersistentObject> getPersistentResourceArgumentDecoratedWithRequestBody(ProceedingJoinPoint joinPoint) {
        final MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();
        final Method method = methodSignature.getMethod();
        final Parameter[] parameterList = method.getParameters();

        int argumentIndex = 0;

        for (Parameter parameter : parameterList) {
            // The index is counted in step with the declared parameters, so it matches the
            // position in getArgs; only the first match is used.
            if (parameter.isAnnotationPresent(RequestBody.class) &&
                    PersistentResource.class.isAssignableFrom(parameter.getType())) {
                return (PersistentResource<PersistentObject>) joinPoint.getArgs()[argumentIndex];
            }
            argumentIndex++;
        }
        return null;
    }

}
