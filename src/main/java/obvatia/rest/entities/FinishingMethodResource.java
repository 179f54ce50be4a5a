package obvatia.rest.entities;

import obvatia.bl.product.FinishingMethod;

public class FinishingMethodResource extends CodeDescriptionResource<FinishingMethod> {
}
