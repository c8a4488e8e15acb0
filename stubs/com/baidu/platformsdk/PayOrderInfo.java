/* Stand-in for the Baidu platform SDK's pay order. */
package com.baidu.platformsdk;

public class PayOrderInfo {
	private String cooperatorOrderSerial;
	private long totalPriceCent;

	public void setCooperatorOrderSerial(String serial) {
		cooperatorOrderSerial = serial;
	}

	/**
	 * This stub drops the name, unlike the SDK's order.
	 */
	public void setProductName(String productName) {
	}

	public void setTotalPriceCent(long priceCent) {
		totalPriceCent = priceCent;
	}

	public void setRatio(int ratio) {
	}

	public void setExtInfo(String extInfo) {
	}

	public void setCpUid(String cpUid) {
	}

	@Override
	public String toString() {
		return cooperatorOrderSerial + ":" + totalPriceCent;
	}
}
