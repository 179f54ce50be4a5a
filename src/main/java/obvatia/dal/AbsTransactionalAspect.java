package obvatia.dal;

import java.lang.reflect.Method;
import java.sql.Connection;

import javax.sql.DataSource;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

/**
 * Gives the request one connection bound to Transaction. Ordered first, so it wraps the other
 * controller aspects, which read the database. A call made inside a running transaction joins it.
 */
@Aspect
@Component
@Order(0)
public class AbsTransactionalAspect {

    @Autowired
    private DataSource dataSource;

    @Around("execution(* *(..)) && (@within(obvatia.dal.AbsTransactional) || @annotation(obvatia.dal.AbsTransactional))")
    public Object runInTransaction(ProceedingJoinPoint joinPoint) throws Throwable {
        if (Transaction.isActive()) {
            return joinPoint.proceed();
        }
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        AbsTransactional transactional = method.getAnnotation(AbsTransactional.class);
        if (transactional == null) {
            transactional = joinPoint.getTarget().getClass().getAnnotation(AbsTransactional.class);
        }
        try (Connection con = dataSource.getConnection()) {
            con.setAutoCommit(false);
            Transaction.begin(con);
            try {
                Object result = joinPoint.proceed();
                if (transactional.doCommit()) {
                    con.commit();
                } else {
                    con.rollback();
                }
                return result;
            } catch (Throwable e) {
                con.rollback();
                throw e;
            } finally {
                Transaction.end();
            }
        }
    }
}
