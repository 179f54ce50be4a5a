package obvatia.bl.scan;

import obvatia.dal.scan.PDUniqueBundle;
import obvatia.exceptions.ServerArchipelException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ScanService {

    @Autowired
    private PDUniqueBundle pdUniqueBundle;

    public UniqueBundle createUniqueBundle(UniqueBundle uniqueBundle) throws ServerArchipelException {
        pdUniqueBundle.create(uniqueBundle);
        return uniqueBundle;
    }
}
