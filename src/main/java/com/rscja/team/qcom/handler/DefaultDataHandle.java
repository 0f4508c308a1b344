/*
 * Caches every decoded frame for lookup, purging expired entries before each add.
 */
package com.rscja.team.qcom.handler;

public class DefaultDataHandle extends DataHandleBase {

	@Override
	public void handleCmd(CmdInfo cmdInfo) {
		purgeExpired();
		addCmd(cmdInfo);
	}

	@Override
	public boolean acceptCmd(CmdInfo cmdInfo) {
		return true;
	}
}
