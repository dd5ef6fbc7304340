// Stand-in for CoolPad's iapppay SDK: the paying account handed to startPay.
package com.iapppay.interfaces.authentactor;

public class AccountBean {
}
