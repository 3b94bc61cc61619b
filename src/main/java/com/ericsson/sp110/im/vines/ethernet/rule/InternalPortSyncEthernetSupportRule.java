/*
 * Rule that forces SyncEthernetSupport to false and disables it when the object's Id contains the
 * port 1.9. If either attribute is missing from the list, or the id text is null, the list is
 * returned untouched and nothing is signalled.
 */
package com.ericsson.sp110.im.vines.ethernet.rule;

import no.axxessit.mgt.AttributeList;
import no.axxessit.mgt.MOID;
import no.axxessit.mgt.rule.AbstractDefaultRule;
import no.axxessit.mgt.rule.inf.IContextProvider;

/**
 * This is the rule, if moid is port 1.9 then "SyncEthernet Support" is not supported and need to be disabled
 * 
 *
 */
public class InternalPortSyncEthernetSupportRule extends AbstractDefaultRule{

	private static final String SOURCE = "Id";

	private static final String DESTINATION = "SyncEthernetSupport";

	@Override
	public AttributeList evaluate(Object sourceContext, AttributeList list,
			IContextProvider callback, Object userData) {
		boolean isChanged = false;
		MOID srcAttr = (MOID) list.getValue(SOURCE);
		Boolean destAttr = (Boolean) list.getValue(DESTINATION);
		
		if(srcAttr == null || destAttr == null)
			return list;
		
		Boolean modDestAttr = destAttr;

		String portNum = srcAttr.getObjectId().getId();
		if(portNum == null){
			return list;
		}
			
		// lastIndexOf must be greater than 0, so "1.9" must occur after the first character. For
		// example, "1/1.9" gives index 2 and matches, while an id that starts with "1.9" gives 0
		// and does not.
		if(portNum.lastIndexOf("1.9") > 0){
			modDestAttr = false;
			isChanged = true;
		}		
		
		// When there is no match, no event is sent, so this rule never re-enables the field.
		if (isChanged) {
            list.set(DESTINATION, modDestAttr);
            super.propertyValueChange(sourceContext, modDestAttr, destAttr, userData);
            super.propertyStateChange(sourceContext,false,userData);
        }
		
		return list;
	}

}
