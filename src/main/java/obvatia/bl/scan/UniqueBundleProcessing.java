package obvatia.bl.scan;

import obvatia.dal.scan.PDUniqueBundle;
import obvatia.exceptions.ServerArchipelException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UniqueBundleProcessing {

    @Autowired
    private PDUniqueBundle pdUniqueBundle;

    public void processValidatedBundle(UniqueBundle uniqueBundle) throws ServerArchipelException {
        pdUniqueBundle.store(uniqueBundle);
    }
}
