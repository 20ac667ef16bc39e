package com.karumi.dexter.listener;

// Stand-in for Dexter's PermissionGrantedResponse
public class PermissionGrantedResponse {
}
