// Stand-in for the channel's game SDK (a sign-in and billing service that is not rebuilt here): what the game asks to be paid; the stand-in keeps only the amount.
package cn.uc.gamesdk.info;

public class PaymentInfo {
	private float amount;

	public void setAllowContinuousPay(boolean allowContinuousPay) {
	}

	public float getAmount() {
		return amount;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public void setServerId(int serverId) {
	}

	public void setRoleId(String roleId) {
	}

	public void setRoleName(String roleName) {
	}

	public void setGrade(String grade) {
	}

	public void setCustomInfo(String customInfo) {
	}
}
